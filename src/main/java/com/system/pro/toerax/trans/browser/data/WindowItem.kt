/*
 * Pairs a fragment with an optional bitmap snapshot, which is null until assigned.
 */
package com.system.pro.toerax.trans.browser.data

import android.graphics.Bitmap

import androidx.fragment.app.Fragment

class WindowItem(
    val window: Fragment
) {
    var screenShot: Bitmap? = null
}
