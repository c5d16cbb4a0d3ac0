/*
 * Adapts a list of Item values into rows inflated from AdapterHomeRvbutBinding, showing each
 * item's icon and text. The base adapter calls getViewBinding to build rows and bindView to fill
 * them.
 */
package com.evraria.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.databinding.AdapterHomeRvbutBinding
import com.evraria.module_main.entity.Item

class HomeRvbutAdapter(context: Context) :
    BaseRvAdapter<Item, AdapterHomeRvbutBinding>(context) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterHomeRvbutBinding = AdapterHomeRvbutBinding.inflate(from, parent, false)

    /**
     * The listener is set again on each bind, so a reused row reports the item and position it now
     * shows.
     */
    override fun bindView(binding: AdapterHomeRvbutBinding, entity: Item, position: Int) {
        binding.icon.setImageResource(entity.imageResId)
        binding.text.text = entity.text
        binding.root.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
