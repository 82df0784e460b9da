/*
 * Tries to post the JSON twice, ten seconds apart, and saves it as a TBAEvent under the mutex when
 * both attempts fail.
 */
package com.system.pro.toerax.trans.tba

import com.system.pro.toerax.trans.database.TBAEvent
import com.system.pro.toerax.trans.utils.OKHttpUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal suspend fun TBAHelper.okHttpPostBody(content: String, eventType: String) {
    //失败的话再重试一次
    val success = OKHttpUtil.sendJson(content) || OKHttpUtil.sendJson(content.also {
        delay(
            10000L
        )
    })
    if (!success) {
        // A database error is swallowed here, and the event is then lost.
        runCatching {
            mutex.withLock {
                database.dao.add(TBAEvent(eventType, content))
            }
        }
    }
}
