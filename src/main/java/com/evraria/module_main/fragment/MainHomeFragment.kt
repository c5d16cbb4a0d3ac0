/*
 * The home tab: a three-column grid of three fixed categories and a vertical list of videos parsed
 * from the all.json asset. Tapping a category starts HomeRvbutActivity with the category's label
 * as its type extra; tapping a video first asks CSJAdMangeHolder for an interstitial ad, then
 * opens the video through jumpBiliVideo.
 */
package com.evraria.module_main.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.R
import com.evraria.module_main.activity.HomeRvbutActivity
import com.evraria.module_main.adapter.HomeRvbutAdapter
import com.evraria.module_main.adapter.HomeVideoAdapter
import com.evraria.module_main.databinding.FragmentMainHomeBinding
import com.evraria.module_main.entity.Item
import com.evraria.module_main.entity.Video
import com.evraria.module_video.utils.JumpVideoActivityUtils.jumpBiliVideo
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class MainHomeFragment : BaseViewModelFragment<FragmentMainHomeBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentMainHomeBinding {
        return FragmentMainHomeBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        val categories = HomeRvbutAdapter(requireContext())
        binding.rvButton.adapter = categories
        // Three columns put the three categories on one row.
        binding.rvButton.layoutManager = GridLayoutManager(requireContext(), 3)
        categories.refreshData(
            listOf(Item(R.drawable.icon_home_tppj, "修图教程"), Item(R.drawable.icon_home_cj, "拍照技巧"), Item(R.drawable.icon_home_music, "视频剪辑"))
        )
        categories.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Item> {
            override fun itemClick(view: View, position: Int, data: Item) {
                // The label itself is the type extra, so renaming a label changes what that screen
                // is asked for.
                startActivity(Intent(requireContext(), HomeRvbutActivity::class.java).putExtra("type", data.text))
            }
        })

        val videos = HomeVideoAdapter(requireContext())
        binding.hotRv.adapter = videos
        binding.hotRv.layoutManager = LinearLayoutManager(requireContext())
        // The asset is read and parsed on the main thread; getListType gives Gson the List<Video>
        // type so it builds Video objects, not maps.
        videos.refreshData(GsonUtils.fromJson(ResourceUtils.readAssets2String("all.json"), GsonUtils.getListType(Video::class.java)))
        videos.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Video> {
            override fun itemClick(view: View, position: Int, data: Video) {
                CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
                // vid is appended to the video page address by jumpBiliVideo, which starts an
                // ACTION_VIEW activity.
                requireActivity().jumpBiliVideo(data.vid)
            }
        })
    }
}
