/*
 * Shows a screen whose text view, when tapped, asks for camera and external-storage permissions;
 * once they are granted it loads a full-screen interstitial ad and closes itself.
 */
package com.evraria.module_main.activity

import android.Manifest
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityFeatureNullBinding
import com.evraria.module_permission.requestPermission
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class FeatureNullActivity : BaseViewModelActivity<ActivityFeatureNullBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityFeatureNullBinding {
        return ActivityFeatureNullBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.text.setOnClickListener {
            // finish() runs right after the ad call, so the ad loader is handed this activity as
            // it is closing.
            requestPermission(
                permissions = mutableListOf(Manifest.permission.CAMERA,Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                onPermissionsGranted =  {
                    CSJAdMangeHolder.getInstance().loadInterstitialFullAd(this, true)
                    finish()
                })
        }
    }
}
