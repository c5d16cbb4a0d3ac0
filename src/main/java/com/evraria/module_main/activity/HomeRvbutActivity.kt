/*
 * Lists the videos of one category, named by the intent's "type" extra, and opens a video when a
 * row is tapped. initView fills a lazily built HomeCourseAdapter from getJson, which parses the
 * bundled all.json asset and keeps only the matching entries. A row click requests an interstitial
 * ad and then jumps to the video by its vid.
 */
package com.evraria.module_main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityHomeRvbutBinding
import com.evraria.module_main.entity.Video
import com.evraria.module_video.utils.JumpVideoActivityUtils
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import layout.HomeCourseAdapter
import android.view.View

class HomeRvbutActivity : BaseViewModelActivity<ActivityHomeRvbutBinding, BaseViewModel>() {
    private val homeCourseAdapter: HomeCourseAdapter by lazy {
        HomeCourseAdapter(this)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityHomeRvbutBinding {
        return ActivityHomeRvbutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra becomes an empty string, which then serves as both the title and the
        // filter value.
        val type = intent.getStringExtra("type")?:""
        binding.course.adapter = homeCourseAdapter
        binding.course.layoutManager = LinearLayoutManager(this)
        binding.titlebar.setTitle(type)
        homeCourseAdapter.refreshData(getJson(type))

        homeCourseAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Video>{
            override fun itemClick(view: View, position: Int, data: Video) {
                super.itemClick(view, position, data)
                CSJAdMangeHolder.getInstance().loadInterstitialFullAd(this@HomeRvbutActivity, true)
                with(JumpVideoActivityUtils) {
                    this@HomeRvbutActivity.jumpBiliVideo(data.vid)
                }
            }

            override fun onItemLongClick(view: View?, position: Int, data: Video?): Boolean {
                return super.onItemLongClick(view, position, data)
            }

        })
    }

    /**
     * Reads and parses the whole asset on every call; with type "Music", an entry whose type is
     * "Music" is kept and one whose type is "Sport" is dropped, since == compares string contents.
     */
    private fun getJson(type:String): List<Video> {
        val list = GsonUtils.getGson().fromJson<MutableList<Video>>(
            ResourceUtils.readAssets2String("all.json"),
            GsonUtils.getListType(Video::class.java)
        )
        val newList = arrayListOf<Video>()
        for (video in list){
            if(video.type == type){
                newList.add(video)
            }
        }
        return newList
    }
}
