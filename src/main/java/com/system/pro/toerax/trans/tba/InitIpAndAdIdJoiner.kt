/*
 * Fetches the advertising ID on the IO dispatcher and waits for it, then awaits an IP lookup.
 */
package com.system.pro.toerax.trans.tba

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun initIpAndAdId() {
    scope.launch(Dispatchers.IO) {
        fetchAdmobAdId()
    }.join()
    TBAHelper.getIpAddress()?.join()
}
