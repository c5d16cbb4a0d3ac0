/*
 * Base fragment that makes its view binding in onCreateView and returns its root; onViewCreated
 * then creates the view model and calls initView, so subclasses can use both lateinit fields
 * there. startOrdinaryJump starts an activity of the given class and needs the fragment attached,
 * as requireContext throws otherwise.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evraria.lib_base.binding.LayoutBinding

abstract class BaseViewModelFragment<VB : LayoutBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        initView(view)
    }

    fun startOrdinaryJump(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }
}
