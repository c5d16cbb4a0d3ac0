/*
 * Lists a fixed set of tool entries, each a drawable id paired with a label, handed to the base
 * adapter as its starting list. Rows show the drawable and label. A tap reports the row view,
 * position and pair to the click listener, so a caller can tell tools apart by position or label.
 */
package com.evraria.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.R
import com.evraria.module_main.databinding.AdapterHomeRvBinding

/**
 * List order sets each entry's position: the six entries here get positions 0 to 5, so the first
 * label is position 0.
 */
class ToolsRvAdapter(context: Context) :
    BaseRvAdapter<Pair<Int, String>, AdapterHomeRvBinding>(
        context,
        mutableListOf(
            R.drawable.icon_home_xz to "图片旋转",
            R.drawable.icon_home_tppj to "图片编辑",
            R.drawable.icon_home_cj to "图片裁剪",
            R.drawable.icon_home_czpj to "垂直拼接",
            R.drawable.icon_home_sppj to "水平拼接",
            R.drawable.icon_home_music to "音乐相册",
        )) {


    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterHomeRvBinding = AdapterHomeRvBinding.inflate(from, parent, false)

    override fun bindView(
        binding: AdapterHomeRvBinding,
        entity: Pair<Int, String>,
        position: Int
    ) {
        // first is the drawable id and second is the label text.
        binding.ivIcon.setImageResource(entity.first)
        binding.tvTitle.text = entity.second
        binding.root.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
