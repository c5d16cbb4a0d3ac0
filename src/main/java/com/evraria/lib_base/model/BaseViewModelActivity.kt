/*
 * Builds the view binding, sets the root's fitsSystemWindows from initFitsSystemWindows and shows
 * it, then creates the view model and calls initView last, so subclasses can use both lateinit
 * fields there.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evraria.lib_base.binding.LayoutBinding

abstract class BaseViewModelActivity<VB : LayoutBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView()

    open fun initFitsSystemWindows(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        binding.root.fitsSystemWindows = initFitsSystemWindows()
        setContentView(binding.root)
        viewModel = createViewModel()
        initView()
    }
}
