/*
 * Passes history reads and writes from the DAO to the UI, running each write in a coroutine
 * launched from the view model's own scope.
 */
package com.evraria.module_main.room

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.entity.HistoryEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HistoryViewModel(private val dao: HistoryDao) : BaseViewModel() {

    /**
     * Each read of this property asks the DAO for a new Flow.
     */
    val history: Flow<MutableList<HistoryEntity>?>
        get() = dao.getHistory()

    fun insertHistory(historyEntity: HistoryEntity): Job = launch {
        dao.insertHistory(historyEntity)
    }

}
