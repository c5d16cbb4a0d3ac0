package com.evraria.module_main.activity

import androidx.lifecycle.ViewModelProvider
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityMineCollectionBinding
import com.evraria.module_main.room.HistoryApplication
import com.evraria.module_main.room.HistoryDataBase
import com.evraria.module_main.room.HistoryViewModel

class MineCollectionActivity : BaseViewModelActivity<ActivityMineCollectionBinding, HistoryViewModel>() {
    override fun createViewModel(): HistoryViewModel {
        // ViewModelProvider keeps one HistoryViewModel per activity across configuration changes;
        // HistoryApplication passes in the television dao from HistoryDataBase.getDataBase().
        return ViewModelProvider(this, HistoryApplication(
            HistoryDataBase.getDataBase().televisionDao())
        )[HistoryViewModel::class.java]
    }

    override fun createViewBinding(): ActivityMineCollectionBinding {
        return ActivityMineCollectionBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }
}
