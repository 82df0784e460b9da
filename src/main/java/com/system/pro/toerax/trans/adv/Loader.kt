/*
 * Requests ads for each Board on a background coroutine scope and keeps at most one loaded ad in
 * the board's cachePool. preloadAd starts a request for every board flagged for preload. requestAd
 * checks the board's config, the forbid flag, the display and click limits, any existing cache and
 * any running job, and stops at the first check that applies. Otherwise it records a job in
 * board.cacheJob that tries the configured ids in order until one loads.
 */
package com.system.pro.toerax.trans.adv

import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.adv.data.BaseAd
import com.system.pro.toerax.trans.adv.data.admob.AdmobI
import com.system.pro.toerax.trans.adv.data.admob.AdmobN
import com.system.pro.toerax.trans.adv.data.admob.loadI
import com.system.pro.toerax.trans.adv.data.admob.loadN
import com.system.pro.toerax.trans.adv.data.entity.CoId
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.utils.getNewCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object Loader {

    /**
     * Runs on IO threads, capped at 32 loads at the same time.
     */
    private val scope = CoroutineScope((Dispatchers.IO.limitedParallelism(32)).let {
        getNewCoroutineContext("Loader", it)
    })

    // Returns the ad together with its load result code, or null for an unsupported origin or type.
    private suspend fun load(id: CoId, board: Board): Pair<BaseAd, Int>? {
        return when (id.origin) {
            "admob" -> when (board.type) {
                'I' -> AdmobI(id.id, id.priority)
                    .run { this to loadI() }

                'N' -> AdmobN(id.id, id.priority)
                    .run { this to loadN() }

                else -> null
            }

            else -> null
        }
    }

    /**
     * Each preload board gets its own coroutine, so the boards' requests run concurrently.
     */
    fun preloadAd() {
        Board.values().forEach { board ->
            if (board.preload) scope.launch {
                requestAd(board)
            }
        }
    }

    // Synchronized, so that callers on several threads never both pass the check below before
    // one of them has set cacheJob.
    @Synchronized
    fun requestAd(
        board: Board,
    ) {
        val boardId = board.name

        val boardConfig = Data.loadConfig().coBoardList?.firstOrNull {
            it.board == boardId
        }
        // Every branch except the last logs and then reaches the return below, which leaves
        // requestAd itself, not just run.
        val start: Boolean = run {
            when {
                boardConfig == null -> board.log("-----------no config---------")
                TKV.forbid > 0 -> board.log("------------forbid-----------")
                // Limited when a configured cap is at or below its counter. For example, display 5
                // with TKV.display 5 stops the request. A null coConfig never limits.
                Data.loadConfig().run {
                    coConfig?.let {
                        it.display <= TKV.display || it.click <= TKV.click
                    } == true
                } -> board.log("-----------limited-----------")

                !board.cachePool.isEmpty() ->
                    board.log("-----------has cache---------")

                board.cacheJob?.isActive == true -> board.log("-----------loading-----------")

                else -> return@run true
            }
            return
        }
        if (!start) return
        // Stored so that later calls see an active job and do not start a second load for this
        // board.
        board.cacheJob = scope.launch {
            board.log("-----Start, click: ${TKV.click}, display: ${TKV.display}-----")
            // The non-null assertion holds because a null config already returned above. Ids are
            // tried in list order, and the first success ends the whole job.
            boardConfig!!.ids.forEach { coId ->
                board.log("load --> $coId")

                val loaded = load(coId, board)

                if (loaded == null) {
                    board.log("fail --> not support ad: $coId")
                    // An unsupported id is skipped and the next id is tried.
                    return@forEach
                } else if (loaded.second == 1000) {
                    // 1000 marks a successful load
                    board.cachePool.cache = loaded.first.apply {
                        // Stamps when the ad entered the cache.
                        createTime = System.currentTimeMillis()
                    }
                    TBAHelper.getAdIpAddress(loaded.first, "load")
                    board.log("success --> $coId")
                    board.log("------------------------Loading End-------------------------")
                    return@launch
                }
                board.log("fail --> error code: ${loaded.second}")
            }

            // Reached only when no id loaded, which leaves the cache empty.
            board.log("------------------------Loading End-------------------------")
        }
    }
}
