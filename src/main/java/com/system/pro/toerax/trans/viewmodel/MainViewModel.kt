/*
 * Holds a LiveData of events; postValue lets postEvent be called from any thread, and if several
 * posts arrive before main-thread dispatch, only the latest is delivered.
 */
package com.system.pro.toerax.trans.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.system.pro.toerax.trans.browser.data.LiveDataEvent

class MainViewModel : ViewModel() {
    var eventLiveData: MutableLiveData<LiveDataEvent> = MutableLiveData()
    fun postEvent(event: LiveDataEvent) {
        eventLiveData.postValue(event)
    }
}
