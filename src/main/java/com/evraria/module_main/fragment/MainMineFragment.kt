/*
 * The mine tab: initView sets a click on the collection view that starts MineCollectionActivity
 * through startOrdinaryJump; its BaseViewModel is created directly.
 */
package com.evraria.module_main.fragment

import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.activity.MineCollectionActivity
import com.evraria.module_main.databinding.FragmentMainMineBinding

class MainMineFragment : BaseViewModelFragment<FragmentMainMineBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentMainMineBinding {
        return FragmentMainMineBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        binding.collection.setOnClickListener { startOrdinaryJump(MineCollectionActivity::class.java) }
    }
}
