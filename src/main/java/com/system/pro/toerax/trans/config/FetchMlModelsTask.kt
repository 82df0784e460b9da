/*
 * Starts the lookup of translation models already on the device through MLKitManager.
 */
package com.system.pro.toerax.trans.config

import com.system.pro.toerax.trans.translate.MLKitManager

object FetchMlModelsTask {

    fun run() {

        MLKitManager.fetchLocalModels()
    }
}
