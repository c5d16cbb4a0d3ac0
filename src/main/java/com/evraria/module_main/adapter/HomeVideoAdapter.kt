/*
 * Shows Video entries as rows with title, type text and a picture loaded from img through
 * ImageGlideUtils. The base adapter builds rows with getViewBinding and fills them with bindView.
 * A tap hands the row view, position and Video to its click listener.
 */
package com.evraria.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.databinding.AdapterHomeVideoBinding
import com.evraria.module_main.entity.Video

class HomeVideoAdapter(context: Context) :
    BaseRvAdapter<Video, AdapterHomeVideoBinding>(context) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterHomeVideoBinding = AdapterHomeVideoBinding.inflate(from, parent, false)

    override fun bindView(binding: AdapterHomeVideoBinding, entity: Video, position: Int) {
        binding.title.text = entity.title
        binding.type.text = entity.type
        // This runs on each bind, so a recycled row's hotImage is loaded with the new entry's img.
        ImageGlideUtils.glideLoad(context, entity.img, binding.hotImage)

        binding.root.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
