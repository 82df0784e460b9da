package kotlinx.coroutines.channels

import com.system.pro.toerax.trans.config.TKV

/**
 * The app's own rule, kept where its callers import it from: true in check mode 1, the mode
 * InstallReferHelper sets for an ad referrer.
 */
fun isRadicalModel() = TKV.isCheckMode == 1
