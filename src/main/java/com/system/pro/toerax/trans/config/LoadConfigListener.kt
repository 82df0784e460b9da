/*
 * Hands the end of the Remote Config fetch, whether it succeeded or not, to Data.loadConfig,
 * ignoring the ConfManager it returns.
 */
package com.system.pro.toerax.trans.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object LoadConfigListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        Data.loadConfig()
    }
}
