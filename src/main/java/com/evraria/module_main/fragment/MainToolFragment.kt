/*
 * Hosts a two-column grid of image tools plus three shortcut buttons, and turns each tap into a
 * picture selection followed by the matching editing screen. Each tap first requests an
 * interstitial ad through CSJAdMangeHolder. The grid items and the cutout and style filter buttons
 * then check the MANAGE_EXTERNAL_STORAGE grant, and open FeatureNullActivity instead when it is
 * missing. Selection goes through PictureSelectUtils with an OnResultCallbackListener whose
 * onResult turns the LocalMedia results into paths for the target activity, while cancelling does
 * nothing. editImageClick is the shared path for the single-picture tools: it picks the screen
 * from its mode argument and records a history entry only for the full editor.
 */
package com.evraria.module_main.fragment

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.XXPermissions
import com.filter.camerafilter.CameraFilterActivity
import com.github.gabrielbb.cutout.CutOutActivity
import com.hw.photomovie.sample.DemoActivity
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.utils.PictureSelectUtils
import com.evraria.module_main.activity.FeatureNullActivity
import com.evraria.module_main.adapter.ToolsRvAdapter
import com.evraria.module_main.databinding.FragmentMainToolsBinding
import com.evraria.module_main.entity.HistoryEntity
import com.evraria.module_main.room.HistoryDataBase
import com.evraria.module_main.room.HistoryViewModel
import com.evraria.module_main.uiils.FileUtils
import com.evraria.module_permission.requestPermission
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import com.xinlan.imageeditlibrary.pinzhangtu.PinchangtuActivity
import com.xinlan.imageeditlibrary.ui.ImageCuttingActivity
import com.xinlan.imageeditlibrary.ui.ImageFilterActivity
import com.xinlan.imageeditlibrary.ui.ImageRotationActivity

/**
 * Uses a plain BaseViewModel because all behaviour lives in the click listeners and their
 * callbacks, and no field holds data between taps.
 */
class MainToolFragment : BaseViewModelFragment<FragmentMainToolsBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentMainToolsBinding {
        return FragmentMainToolsBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily so requireContext() is first called from initView, once the fragment is
     * attached; resolving it before attachment would throw IllegalStateException.
     */
    private val toolsRvAdapter: ToolsRvAdapter by lazy { ToolsRvAdapter(requireContext()) }

    override fun initView(view: View) {
        binding.homeRv.adapter = toolsRvAdapter
        // With two columns the position handed to itemClick is still the flat adapter index, so
        // position 3 is the first cell of the second row, not a column number.
        binding.homeRv.layoutManager = GridLayoutManager(requireContext(), 2)
        toolsRvAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<Pair<Int, String>> {
            override fun itemClick(view: View, position: Int, data: Pair<Int, String>) {
                super.itemClick(view, position, data)
                // This ad request runs before the permission check, so it fires even when the user
                // ends up on FeatureNullActivity. For position 1 the flow requests three ads in
                // total: here, at the start of editImageClick and again in its onResult.
                CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
                //假如没有全部文件权限
                if (!XXPermissions.isGranted(
                        requireContext(),
                        mutableListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    )
                )
                    // Without the all-files grant no tool runs; the tap only opens
                    // FeatureNullActivity and the chosen position is not remembered.
                    startOrdinaryJump(FeatureNullActivity::class.java)
                else {
                    // Grid positions map to editImageClick modes: 0 -> 4 (rotation), 1 -> default
                    // 0 (full editor), 2 -> 3 (cutting). Positions above 5 do nothing.
                    when (position) {
                        0 -> {
                            editImageClick(4)
                        }

                        1 -> {
                            editImageClick()
                        }

                        2 -> {
                            editImageClick(3)
                        }

                        3 -> {
                            // Same flow as item 4: up to 9 uncropped pictures go to
                            // PinchangtuActivity, but stitched vertically.
                            PictureSelectUtils.selectNoCropPicture(this@MainToolFragment, object :
                                OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // Items 3 and 4 differ only in the third argument to
                                    // PinchangtuActivity.start: true here, false for item 4. The
                                    // paths come from realPath rather than cutPath, matching the
                                    // no-crop selection.
                                    PinchangtuActivity.start(requireContext(),
                                        ArrayList<String>().apply {
                                            for (item in result) {
                                                add(item.realPath)
                                            }
                                        },
                                        true)
                                }

                                override fun onCancel() {
                                }
                            }, 9, 1) //不裁剪的
                        }

                        4 -> {
                            //拼长图
                            PictureSelectUtils.selectNoCropPicture(this@MainToolFragment, object :
                                OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // One realPath per selected picture, kept in the order the
                                    // picker returned them.
                                    val paths = ArrayList<String>().apply {
                                        for (item in result) {
                                            add(item.realPath)
                                        }
                                    }
                                    //获取长图
                                    PinchangtuActivity.start(
                                        requireContext(),
                                        paths,
                                        false
                                    )
                                }

                                override fun onCancel() {
                                }
                            }, 9, 1) //不裁剪的
                        }

                        5 -> {
                            PictureSelectUtils.selectNoCropPicture(this@MainToolFragment, object :
                                OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // Hands each selected picture's realPath to DemoActivity.star;
                                    // an empty result would pass an empty list rather than fail
                                    // here.
                                    DemoActivity.star(
                                        requireContext(),
                                        ArrayList<String>().apply {
                                            for (item in result) {
                                                add(item.realPath)
                                            }
                                        }
                                    )
                                }

                                override fun onCancel() {
                                }
                            }, 9, 1) //不裁剪的
                        }
                    }
                }
            }

            // Long presses add no behaviour; the returned value is whatever the BaseRvAdapter
            // default gives.
            override fun onItemLongClick(
                view: View,
                position: Int,
                data: Pair<Int, String>
            ): Boolean {
                return super.onItemLongClick(view, position, data)
            }

        })
        // The camera button is the only entry that skips the MANAGE_EXTERNAL_STORAGE check. It
        // asks for READ_MEDIA_IMAGES and CAMERA through requestPermission, and
        // CameraFilterActivity is opened from the lambda passed to it.
        binding.ivCamera.setOnClickListener {
            CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
            requestPermission(
                mutableListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
            ) {
                startOrdinaryJump(
                    CameraFilterActivity::class.java
                )
            }
        }
        // Same grant gate as the grid. With the grant, one picture is chosen through the same
        // selectPicture call that editImageClick uses, and its cutPath goes to CutOutActivity.
        binding.PictureCutout.setOnClickListener {
            CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
            if (!XXPermissions.isGranted(
                    requireContext(),
                    mutableListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                )
            )
                startOrdinaryJump(FeatureNullActivity::class.java)
            else
            PictureSelectUtils.selectPicture(this, object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first selected item is used, and indexing result[0] relies on
                    // onResult never receiving an empty list.
                    CutOutActivity.start(
                        requireContext(), result[0].cutPath
                    )
                }

                override fun onCancel() {

                }
            })
        }
        // Reuses editImageClick with mode 2, so after this ad request it issues one more before
        // selection and another after it, ending in ImageFilterActivity.
        binding.StyleFilter.setOnClickListener {
            CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
            //假如没有全部文件权限
            if (!XXPermissions.isGranted(
                    requireContext(),
                    mutableListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                )
            )
                startOrdinaryJump(FeatureNullActivity::class.java)
            else
            editImageClick(2)
        }
    }

    /**
     * 编辑图片
     */
    private fun editImageClick(mode: Int = 0) {
        // Modes: 2 filter, 3 cutting, 4 rotation, anything else the full editor. An ad is
        // requested here and again after selection, on top of any the caller already requested.
        CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
        // All modes share this selection step; mode is only read after a picture comes back, so
        // cancelling never reaches any target screen.
        PictureSelectUtils.selectPicture(this, object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // The cutPath of the first item is what every target screen opens; any further
                // selected items are ignored.
                val cutPath = result[0].cutPath
                CSJAdMangeHolder.getInstance().loadInterstitialFullAd(requireActivity(), true)
                when (mode) {
                    2 -> {
                        //人像风格
                        ImageFilterActivity.start(requireContext(), cutPath)
                    }
                    3 -> {
                        ImageCuttingActivity.start(requireContext(), cutPath)
                    }
                    4 -> {
                        ImageRotationActivity.start(requireContext(), cutPath)
                    }
                    else -> {
                        //编辑图片
                        val genEditFile = FileUtils.genEditFile()
                        // A new HistoryViewModel wraps the DAO on each call rather than a
                        // lifecycle-scoped instance. The entry, stamped with
                        // TimeUtils.getNowString() and the generated output path, is inserted
                        // before the editor starts, so it is written whatever the editor later
                        // does with that path. Modes 2, 3 and 4 add no history entry.
                        HistoryViewModel(HistoryDataBase.dataBase.historyDao())
                            .insertHistory(HistoryEntity(TimeUtils.getNowString(), genEditFile.absolutePath))
                        // The editor reads the cropped picture and writes to a new file from
                        // FileUtils.genEditFile(). The 1 and the mode are passed through
                        // unchanged.
                        EditImageActivity.start(
                            requireActivity(),
                            cutPath,
                            genEditFile.absolutePath,
                            1,
                            mode
                        )
                    }
                }
            }

            // Cancelling leaves the screen unchanged; the ad requested at the start of
            // editImageClick has already been issued by then.
            override fun onCancel() {

            }
        })
    }
}
