/*
 * Supplies folder lists to the picker: any cached AppUtils.listFolderModel is posted at once, then
 * a fresh storage query on the IO dispatcher posts again, so observers may receive two values.
 */
package com.fendedor.ios.widget.ui.widget.photo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendedor.ios.widget.model.FolderModel
import com.fendedor.ios.widget.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickPhotoViewModel : ViewModel() {

    val listPhotoFolder = MutableLiveData<List<FolderModel>>()
    val selectedFolder = MutableLiveData<FolderModel>()

    fun loadPhotoStorage(context: Context) {
        if (AppUtils.listFolderModel.isNotEmpty()) {
            listPhotoFolder.postValue(AppUtils.listFolderModel)
        }
        // postValue is needed because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            listPhotoFolder.postValue(AppUtils.queryPhotoStorage(context))
        }

    }
}
