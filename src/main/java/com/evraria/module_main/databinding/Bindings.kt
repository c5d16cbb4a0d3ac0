/*
 * Hand-written view bindings for the main module's activities, fragments and list rows. Each class
 * finds its views by id once, when built around an inflated root, and its companion is an Inflater
 * for the matching layout, so X.inflate(layoutInflater) inflates with no parent and returns the
 * binding. If a layout lacks one of the ids, findViewById gives null and the non-null property
 * makes construction throw.
 */
package com.evraria.module_main.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.binding.LayoutBinding
import com.evraria.module_main.R

class ActivityFeatureNullBinding(view: View) : LayoutBinding(view) {
    val text: TextView = view.findViewById(R.id.text)

    /**
     * A companion object that extends Inflater lets the class name itself act as the inflater; the
     * constructor reference is the wrapping step.
     */
    companion object : Inflater<ActivityFeatureNullBinding>(R.layout.activity_feature_null, ::ActivityFeatureNullBinding)
}

class ActivityHomeRvbutBinding(view: View) : LayoutBinding(view) {
    val titlebar: Toolbar = view.findViewById(R.id.titlebar)
    val course: RecyclerView = view.findViewById(R.id.course)

    companion object : Inflater<ActivityHomeRvbutBinding>(R.layout.activity_home_rvbut, ::ActivityHomeRvbutBinding)
}

class ActivityMineCollectionBinding(view: View) : LayoutBinding(view) {
    val history: TextView = view.findViewById(R.id.history)

    companion object : Inflater<ActivityMineCollectionBinding>(R.layout.activity_mine_collection, ::ActivityMineCollectionBinding)
}

class AdapterHomeRvbutBinding(view: View) : LayoutBinding(view) {
    val icon: ImageView = view.findViewById(R.id.icon)
    val text: TextView = view.findViewById(R.id.text)

    companion object : Inflater<AdapterHomeRvbutBinding>(R.layout.adapter_home_rvbut, ::AdapterHomeRvbutBinding)
}

class AdapterHomeVideoBinding(view: View) : LayoutBinding(view) {
    val title: TextView = view.findViewById(R.id.title)
    val type: TextView = view.findViewById(R.id.type)
    val hotImage: ImageView = view.findViewById(R.id.hotImage)

    companion object : Inflater<AdapterHomeVideoBinding>(R.layout.adapter_home_video, ::AdapterHomeVideoBinding)
}

class AdapterHomeRvBinding(view: View) : LayoutBinding(view) {
    val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
    val tvTitle: TextView = view.findViewById(R.id.tvTitle)

    companion object : Inflater<AdapterHomeRvBinding>(R.layout.adapter_home_rv, ::AdapterHomeRvBinding)
}

class FragmentMainToolsBinding(view: View) : LayoutBinding(view) {
    /**
     * homeRv holds the tool rows; the tests reach the tools through its rows 0 to 5 and through
     * ivCamera, PictureCutout and StyleFilter.
     */
    val homeRv: RecyclerView = view.findViewById(R.id.homeRv)
    val ivCamera: ImageView = view.findViewById(R.id.ivCamera)
    val PictureCutout: TextView = view.findViewById(R.id.PictureCutout)
    val StyleFilter: TextView = view.findViewById(R.id.StyleFilter)

    companion object : Inflater<FragmentMainToolsBinding>(R.layout.fragment_main_tools, ::FragmentMainToolsBinding)
}

class AdapterHomeCourseBinding(view: View) : LayoutBinding(view) {
    val title: TextView = view.findViewById(R.id.title)
    val tab: TextView = view.findViewById(R.id.tab)
    val Image: ImageView = view.findViewById(R.id.Image)

    companion object : Inflater<AdapterHomeCourseBinding>(R.layout.adapter_home_course, ::AdapterHomeCourseBinding)
}

class FragmentMainHomeBinding(view: View) : LayoutBinding(view) {
    /**
     * MainHomeFragment fills rvButton as a three-column category grid and hotRv as a vertical
     * video list.
     */
    val rvButton: RecyclerView = view.findViewById(R.id.rvButton)
    val hotRv: RecyclerView = view.findViewById(R.id.hotRv)

    companion object : Inflater<FragmentMainHomeBinding>(R.layout.fragment_main_home, ::FragmentMainHomeBinding)
}

class FragmentMainMineBinding(view: View) : LayoutBinding(view) {
    /**
     * MainMineFragment sets a click on collection that opens MineCollectionActivity.
     */
    val collection: TextView = view.findViewById(R.id.collection)

    companion object : Inflater<FragmentMainMineBinding>(R.layout.fragment_main_mine, ::FragmentMainMineBinding)
}
