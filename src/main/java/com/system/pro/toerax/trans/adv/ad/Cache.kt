/*
 * Keeps one cached ad and reports it as expired once its age reaches the configured limit in
 * seconds.
 */
package com.system.pro.toerax.trans.adv.ad

import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.data.BaseAd
import com.system.pro.toerax.trans.config.Data

class Cache {

    var cache: BaseAd? = null

    fun isEmpty(): Boolean {
        if (cache == null) return true
        val limit = System.currentTimeMillis() - cache!!.createTime
        Data.loadConfig()
        // A missing limit gives 0, so any cached ad is dropped; with a limit of 30, a
        // 29-second-old ad stays.
        val limitSec = (ConfManager.coConfig?.limit ?: 0) * 1_000L
        return if (limit < limitSec) {
            false
        } else {
            cache = null
            true
        }
    }
}
