/*
 * Click listener that finishes the given TransResultActivity whichever view was tapped.
 */
package com.system.pro.toerax.trans.dialog

import android.view.View
import com.system.pro.toerax.trans.activity.TransResultActivity

class TransResultFinishClick(private val activity: TransResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
