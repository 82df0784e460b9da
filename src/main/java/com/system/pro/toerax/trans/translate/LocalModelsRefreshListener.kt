/*
 * Once a model download succeeds, reads the set of downloaded translation models again.
 */
package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnSuccessListener

object LocalModelsRefreshListener : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) = MLKitManager.fetchLocalModels()
}
