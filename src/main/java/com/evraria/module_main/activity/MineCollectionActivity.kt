/*
 * Shows the stored history as text, one "time  path" line per entry, and rewrites it each time the
 * view model's history flow emits a new list.
 */
package com.evraria.module_main.activity

import androidx.lifecycle.ViewModelProvider
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityMineCollectionBinding
import com.evraria.module_main.room.HistoryApplication
import com.evraria.module_main.room.HistoryDataBase
import com.evraria.module_main.room.HistoryViewModel
import kotlinx.coroutines.launch

class MineCollectionActivity : BaseViewModelActivity<ActivityMineCollectionBinding, HistoryViewModel>() {
    override fun createViewModel(): HistoryViewModel {
        // ViewModelProvider keeps one HistoryViewModel per activity across configuration changes;
        // HistoryApplication passes in the history dao from HistoryDataBase.dataBase.
        return ViewModelProvider(this, HistoryApplication(
            HistoryDataBase.dataBase.historyDao())
        )[HistoryViewModel::class.java]
    }

    override fun createViewBinding(): ActivityMineCollectionBinding {
        return ActivityMineCollectionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // collect suspends for as long as the flow keeps emitting, so this coroutine keeps
        // refreshing the text; a null list prints as empty text.
        viewModel.launch {
            viewModel.history.collect { list ->
                val lines = list.orEmpty().joinToString("\n") { "${it.time}  ${it.path}" }
                // runOnUiThread keeps the text update on the main thread whatever thread the
                // collection runs on.
                runOnUiThread { binding.history.text = lines }
            }
        }
    }
}
