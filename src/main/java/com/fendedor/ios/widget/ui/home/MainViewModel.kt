/*
 * Produces a repeating banner-refresh signal. intervalCollapsibleBanner launches a coroutine that
 * posts true and then waits cbFetchInterval seconds, for example 30 gives 30000 ms, and repeats
 * while active. cancelInterval sets false and cancels that job.
 */
package com.fendedor.ios.widget.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendedor.ios.widget.common.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    private var job: Job? = null

    var isIntervalBanner = MutableLiveData<Boolean>()

    fun intervalCollapsibleBanner() {
        job = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                // postValue is needed here because the loop runs on the IO dispatcher.
                isIntervalBanner.postValue(true)
                delay(RemoteConfig.cbFetchInterval * 1000L)
            }
        }
    }

    fun cancelInterval() {
        // Setting value directly requires cancelInterval to be called on the main thread, as it is
        // from onStop.
        isIntervalBanner.value = false
        job?.cancel()
        job = null
    }
}
