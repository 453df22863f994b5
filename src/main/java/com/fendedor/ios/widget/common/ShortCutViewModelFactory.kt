/*
 * Creates ShortCutViewModel with the given ShortCutDao for a ViewModelProvider. Any other class is
 * rejected.
 */
package com.fendedor.ios.widget.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendedor.ios.widget.database.ShortCutDao
import com.fendedor.ios.widget.viewmodel.ShortCutViewModel

class ShortCutViewModelFactory(private val shortCutDao: ShortCutDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ShortCutViewModel or any of its supertypes. Any class it doesn't accept throws.
        if (modelClass.isAssignableFrom(ShortCutViewModel::class.java)) {
            return ShortCutViewModel(shortCutDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
