/*
 * Runs VpnDialog's skip countdown. Each second the disabled skip view shows the seconds left;
 * afterwards it is enabled with plain text. With timeCount 5 it shows 5, 4, 3, 2, 1 and enables
 * after about five seconds.
 */
package com.system.pro.toerax.trans.dialog

import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.startVpnTimer(dialog: VpnDialog) {
    while(dialog.timeCount>0){
        dialog.binding.timeView.apply {
            isEnabled = false
            text = "Skip(${dialog.timeCount}s)"
            setTextColor(Color.parseColor("#803D78AD"))
        }
        dialog.timeCount--
        delay(1000)
    }
    dialog.binding.timeView.apply {
        isEnabled = true
        text = "Skip"
        setTextColor(Color.parseColor("#3D78AD"))
    }
    cancel()
}
