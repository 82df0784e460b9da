/*
 * Fills a Bundle with one fixed string under the key photo.
 */
package com.system.pro.toerax.trans.activity

import android.os.Bundle

internal object PhotoEventParams: (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("photo","a")
    }

}
