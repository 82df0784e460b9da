/*
 * Adds a fixed "photo" string entry to an analytics parameter bundle.
 */
package com.system.pro.toerax.trans.activity

import android.os.Bundle

object PhotoBundleSetter : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("photo", "b")
    }

}
