/*
 * Factory that returns a HistoryViewModel built on the given dao, whatever class is asked for.
 */
package com.evraria.module_main.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HistoryApplication(private val dao: HistoryDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HistoryViewModel(dao) as T
}
