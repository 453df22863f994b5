/*
 * Holds the shortcut list that ShortCutDao supplies as LiveData, and passes inserts, updates and
 * deletes to the same DAO on background coroutines. Callers get no result from a write and see its
 * effect only through the observed list.
 */
package com.fendedor.ios.widget.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendedor.ios.widget.database.ShortCutDao
import com.fendedor.ios.widget.model.ShortCut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortCutViewModel(private val shortCutDao: ShortCutDao) : ViewModel() {

    /**
     * Taken from the DAO once, when the ViewModel is built.
     */
    val allShortCut: LiveData<MutableList<ShortCut>> = shortCutDao.getAllShortCuts()

    fun insertShortcut(shortCut: ShortCut) {
        // Launched in viewModelScope on Dispatchers.IO, so the DAO call runs off the main thread
        // and belongs to this ViewModel's lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            shortCutDao.insertShortCut(shortCut)
        }
    }

    fun updateShortcut(shortCut: ShortCut) {
        viewModelScope.launch(Dispatchers.IO) {
            shortCutDao.updateShortCut(shortCut)
        }
    }

    fun deleteShortcut(shortCut: ShortCut) {
        viewModelScope.launch(Dispatchers.IO) {
            shortCutDao.deleteShortCut(shortCut)
        }
    }
}
