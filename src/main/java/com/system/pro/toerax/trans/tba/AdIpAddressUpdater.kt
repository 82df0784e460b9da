/*
 * Fills an ad's empty IP fields from TBAHelper.house, after joining an IP lookup that is still
 * running or starting a new one.
 */
package com.system.pro.toerax.trans.tba

import com.system.pro.toerax.trans.adv.data.BaseAd

suspend fun BaseAd.updateAdIpAddress(type: String) {
    val job = if (TBAHelper.ipJob !=null &&
        TBAHelper.ipJob!!.isActive) TBAHelper.ipJob else TBAHelper.getIpAddress()
    job?.join()
    // The "load" type fills only loadIp; any other type fills both loadIp and showIp, and each
    // field only while it is still empty.
    if (type == "load") {
        if (loadIp.isEmpty())
            loadIp = TBAHelper.house
    } else {
        if (loadIp.isEmpty())
            loadIp = TBAHelper.house
        if (showIp.isEmpty())
            showIp = TBAHelper.house
    }
}
