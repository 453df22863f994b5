/*
 * Keeps three observable values for its screen: the list of installed apps, an Int icon and a
 * String path. The view reads them through read-only LiveData getters, while the load and set
 * methods write the mutable ones.
 */
package com.fendedor.ios.widget.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendedor.ios.widget.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IconViewModel : ViewModel() {

    private val listAppMutableLiveData = MutableLiveData<ArrayList<ApplicationInfo>>()
    fun getListAppLiveData(): LiveData<ArrayList<ApplicationInfo>> {
        return listAppMutableLiveData
    }
    /**
     * The lookup runs on the IO dispatcher, so it publishes with postValue, because setValue would
     * throw off the main thread. Each call replaces the previous list, and viewModelScope cancels
     * the work when the ViewModel is cleared.
     */
    fun getListApp(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                listAppMutableLiveData.postValue(AppUtils.getListAppInstall(context))
            }
        }
    }

    private val iconMutableLiveData = MutableLiveData<Int>()
    fun getIconLiveData(): LiveData<Int>{
        return iconMutableLiveData
    }

    /**
     * Uses setValue, so setIcon and setPath must be called on the main thread.
     */
    fun setIcon(icon: Int){
        iconMutableLiveData.value = icon
    }

    private val iconPathMutableLivedata = MutableLiveData<String>()
    fun getIconPathLiveData(): LiveData<String>{
        return iconPathMutableLivedata
    }

    fun setPath(path: String){
        iconPathMutableLivedata.value = path
    }

}
