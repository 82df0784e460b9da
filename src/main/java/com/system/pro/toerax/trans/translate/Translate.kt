/*
 * Decides how one piece of text should be translated and then runs that translation through either
 * ML Kit or the Bing web translator. A caller first awaits prepare, which fills the instance's
 * language-code fields and the text, and returns a route code with the resolved source language.
 * The caller then calls translateByMLKit or translateByBing, which read those same fields, so
 * prepare must run first on the same instance. Each suspend method waits for a child coroutine to
 * finish inside coroutineScope and returns the value that child passes to the continuation.
 */
package com.system.pro.toerax.trans.translate

import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.system.pro.toerax.trans.translate.data.Language
import com.system.pro.toerax.trans.utils.log

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class Translate(digit: Int = -1) {

    /**
     * A negative digit, including the default -1, gives "(Text)Num.0", and 3 gives "Num.3". The
     * name is only used in log lines.
     */
    val taskName = if (digit < 0) "(Text)Num.0" else "Num.$digit"
    /**
     * These five fields start empty and are written by prepare. An empty ML or Bing code means
     * that service does not support the language.
     */
    var mlFrom = ""
    var bingFrom = ""
    var mlTo = ""
    var bingTo = ""
    var originText = ""

    //1006 - 无模型，继续Bing
    //1007 - 模型已存在，继续ML
    //1008 - 检测失败或ML不支持，继续Bing
    //1009 - 无法翻译，且Bing不支持翻译
    suspend fun prepare(
        fromLang: Language, toLang: Language, origin: String
    ): Pair<Int, Language> {
        // The launched child resumes the continuation, and coroutineScope does not return until
        // that child completes. Each branch below resumes once and then stops, either by returning
        // from launch or by reaching the end of its if/else.
        return coroutineScope {
            suspendCancellableCoroutine { ca ->
                launch(CoroutineName("Translator")) {
                    mlFrom = fromLang.mCode
                    bingFrom = fromLang.bCode
                    mlTo = toLang.mCode
                    bingTo = toLang.bCode
                    this@Translate.originText = origin
                    var finalFrom = fromLang
                    // Only the smart (auto) language triggers detection. Any other source keeps
                    // the codes copied from fromLang.
                    if (fromLang == LanguageProvider.smartLanguage) {
                        val detectText = MLKitManager.identifyLanguage(this@Translate.originText)
                        // Detection failure skips ML entirely. It clears mlFrom and returns 1008
                        // with the smart language itself as the source.
                        if (detectText.isEmpty()) {
                            if (bingTo.isEmpty()) {
                                log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Detect fail, and Bing not support -----")
                                ca.resume(Pair(1009, LanguageProvider.nothing))
                            } else {
                                log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Detect fail, continue Bing -----")
                                mlFrom = ""
                                ca.resume(Pair(1008, finalFrom))
                            }
                            return@launch
                        } else {
                            mlFrom = detectText
                            // The detected code is mapped back to the matching entry in
                            // langUnionList. That entry's codes replace both mlFrom and bingFrom,
                            // so the Bing route also uses the detected language.
                            finalFrom = LanguageProvider.langUnionList.firstOrNull { unit -> unit.mCode.equals(mlFrom) }!!
                            mlFrom = finalFrom.mCode
                            bingFrom = finalFrom.bCode
                        }
                    }
                    // After detection succeeds, mlFrom comes from a matched entry's mCode. In the
                    // manual case it is empty only if fromLang has no ML code.
                    if (mlFrom.isEmpty()) {
                        //ML不支持
                        if (bingTo.isEmpty()) {
                            //Bing也不支持
                            log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Language -> ${finalFrom.name}, ML and Bing not support -----")
                            ca.resume(Pair(1009, LanguageProvider.nothing))
                        } else {
                            //ML不支持，接着Bing
                            log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Language -> ${finalFrom.name}, ML not support, continue Bing -----")
                            ca.resume(Pair(1008, finalFrom))
                        }
                    } else {
                        //有ML，还需检查模型，不存在则继续下载
                        val notExistModels = arrayOf(mlFrom, mlTo).filter { MLKitManager.localModels.firstOrNull { localModel -> localModel.language.equals(it) } == null }
                        // A download is requested for every missing model, even when the result
                        // below routes the text to Bing.
                        notExistModels.forEach {
                            MLKitManager.downloadModelRemote(TranslateRemoteModel.Builder(it).build())
                        }
                        if (notExistModels.isEmpty()) {
                            //无需下载模型
                            log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Language -> ${finalFrom.name}, continue ML -----")
                            ca.resume(Pair(1007, finalFrom))
                            return@launch
                        } else if (bingTo.isNotEmpty() && bingFrom.isNotEmpty()) {
                            //需要下载模型，但是Bing支持，使用Bing
                            log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Language -> ${finalFrom.name}, there is no model, continue Bing -----")
                            ca.resume(Pair(1006, finalFrom))
                            return@launch
                        } else {
                            //需要下载模型，且Bing不支持
                            log("Translator", "----- ${taskName} ----- Text -> ${this@Translate.originText} ----- Language -> ${finalFrom.name}, there is no model, but Bing not support -----")
                            ca.resume(Pair(1009, LanguageProvider.nothing))
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads mlFrom, mlTo and originText as prepare left them. Any finished call returns code 1002,
     * and the log line is written after the caller is resumed.
     */
    suspend fun translateByMLKit(): Pair<Int, String> {
        return coroutineScope {
            suspendCancellableCoroutine { ca ->
                log("Translator", "ML Task: $taskName")
                launch(CoroutineName("Translator")) {
                    val resultByMLKit = MLKitManager.translate(mlFrom, mlTo, originText)
                    ca.resume(Pair(1002, resultByMLKit))
                    log("Translator", "${taskName} Result ML -> ${resultByMLKit}")
                }
            }
        }
    }

    /**
     * Creates a new BingWeb for every call and uses the Bing codes that prepare set. Like the ML
     * path, it returns 1002.
     */
    suspend fun translateByBing(): Pair<Int, String> {
        return coroutineScope {
            suspendCancellableCoroutine { ca ->
                log("Translator", "Bing Task: $taskName")
                launch(CoroutineName("Translator")) {
                    val resultByWeb = BingWeb().translate(bingFrom, bingTo, originText)
                    ca.resume(Pair(1002, resultByWeb))
                    log("Translator", "${taskName} Result Bing -> ${resultByWeb}")
                }
            }
        }
    }
}
