/*
 * Holds common ad data: estimated value, currency and precision, cache time, two IP strings and
 * event jobs.
 */
package com.system.pro.toerax.trans.adv.data

import kotlinx.coroutines.Job

open class BaseAd {
    var precisionType: Int = 0   // 广告预估价值精确程度
    var createTime = 0L // 缓存时间
    var valueMicros: Long = 0
    var currencyCode: String = "" // 货币单位
    var loadIp = ""
    var showIp = ""
    var loadEventJob: Job? = null
    var showEventJob: Job? = null
}
