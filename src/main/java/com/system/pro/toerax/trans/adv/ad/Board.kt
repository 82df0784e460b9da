/*
 * Defines one enum constant per ad placement, each with its own lazily built Cache, refresh
 * timestamp and pending load job. AdvI has type 'I' and a zero refresh interval, and every other
 * constant keeps type 'N' with 10 seconds.
 */
package com.system.pro.toerax.trans.adv.ad

import android.os.SystemClock
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.data.entity.CoBoard
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

enum class Board(
    val type: Char = 'N',
    val interval: Long = 10_000L,
    val preload: Boolean = true,
    val loadOnUsed: Boolean = true,
    val loadIfNull: Boolean = true,
) {
    AdvI('I',0),
    AdvN, IndexN, TextN, SuccessN, LangN, FailN, VpnN, VpnResultN, TabN,
    ;

    val cachePool by lazy { Cache() }

    var lastRefreshTime = 0L
    var cacheJob: Job? = null

    val isCanRefresh get() = SystemClock.elapsedRealtime() - lastRefreshTime >= interval

    fun doOnLoadCompletion(block: Board.() -> Unit) {
        // Dispatchers.Main comes after Default in the context, so it replaces Default and block
        // runs on the main thread.
        CoroutineScope(Dispatchers.Default + SupervisorJob() + Dispatchers.Main).launch {
            delay(200L)
            // After the 200 ms wait, this waits for cacheJob to finish before running block; with
            // no cacheJob it returns and block is skipped.
            cacheJob?.join() ?: return@launch
            block()
        }
    }

    fun isOnlyInstall(): Boolean {
        Data.loadConfig()
        val coBoard = ConfManager.coBoardList?.find { it.board == name }
        // True only when a config entry with this constant's name exists and its install is 0.
        return coBoard != null && coBoard.install == 0
    }

    fun log(string : String){
        log(name, string)
    }
}
