/*
 * Binds video entries into course list rows, showing title, tag and image, and passes row taps to
 * the base adapter's item click listener.
 */
package layout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.databinding.AdapterHomeCourseBinding
import com.evraria.module_main.entity.Video

class HomeCourseAdapter(context: Context) :
    BaseRvAdapter<Video, AdapterHomeCourseBinding>(context) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterHomeCourseBinding {
        return AdapterHomeCourseBinding.inflate(from, parent, false)
    }


    override fun bindView(binding: AdapterHomeCourseBinding, entity: Video, position: Int) {
        binding.title.text = entity.title
        binding.tab.text = entity.tag
        // The image loads through the shared Glide helper using the adapter's context.
        ImageGlideUtils.glideLoad(context, entity.img, binding.Image)

        binding.root.setOnClickListener {
            // The listener receives the position and entity captured when this row was last bound.
            mItemClickListener.itemClick(it, position, entity)
        }

    }

}
