// Stand-in for the ad SDK's holder (no registry serves it): requests and shows no ad.
package com.pangolin.lib_gromore_ad.config

import android.app.Activity

class CSJAdMangeHolder {
    fun loadInterstitialFullAd(activity: Activity, show: Boolean = false) = Unit

    companion object {
        @JvmField
        val instance = CSJAdMangeHolder()

        fun getInstance() = instance
    }
}
