/*
 * Writes sca=tab into a Bundle; it can be passed wherever a Bundle-filling function is expected.
 */
package com.system.pro.toerax.trans.activity

import android.os.Bundle

object TabLogParam : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("sca", "tab")
    }
}
