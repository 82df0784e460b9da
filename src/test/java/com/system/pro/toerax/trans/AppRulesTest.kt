/*
 * Re-runs App.onCreate after cancelling the referrer job and clearing the dialog flag. Each test
 * can then see which branch set isShowVpnDialog, the check mode and the referrer job.
 */
package com.system.pro.toerax.trans

import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.firebase.InstallReferHelper
import com.system.pro.toerax.trans.life.App
import kotlinx.coroutines.channels.isRadicalModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The install-version and check-mode branches of App.onCreate, and the radical-mode rule. */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    private val helper get() = InstallReferHelper.instance

    private fun startAgain() {
        helper.installJob?.cancel()
        helper.isShowVpnDialog = false
        App.app.onCreate()
    }

    @Test
    fun anOlderStoredVersionAsksForTheVpnInCheckMode3() {
        // A stored version of 2.9.1 takes the branch that asks for the VPN and sets check mode 3,
        // which is not radical mode.
        TKV.installVersion = "2.9.1"
        startAgain()
        assertTrue(helper.isShowVpnDialog)
        assertEquals(3, TKV.isCheckMode)
        assertFalse(isRadicalModel())
    }

    @Test
    fun radicalModeAsksForTheVpnWithoutTheReferrerJob() {
        TKV.installVersion = "3.0.0"
        // Mode 1 is radical mode: the dialog flag is set, and the referrer job is either null or
        // not running.
        TKV.isCheckMode = 1
        startAgain()
        assertTrue(isRadicalModel())
        assertTrue(helper.isShowVpnDialog)
        assertTrue(helper.installJob?.isActive != true)
    }

    @Test
    fun otherwiseTheReferrerJobRuns() {
        TKV.installVersion = "3.0.0"
        // Any other mode, here 2, leaves the flag clear and starts the referrer job.
        TKV.isCheckMode = 2
        startAgain()
        assertFalse(isRadicalModel())
        assertFalse(helper.isShowVpnDialog)
        assertTrue(helper.installJob!!.isActive)
    }
}
