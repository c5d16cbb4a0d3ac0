/*
 * Binding for the main screen: the bottom navigation bar and the ViewPager2 are found by id, and
 * the companion inflates activity_splace_main.
 */
package com.evraria.module_splash.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evraria.lib_base.binding.LayoutBinding
import com.evraria.module_splash.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class ActivitySplaceMainBinding(view: View) : LayoutBinding(view) {
    val navView: BottomNavigationView = view.findViewById(R.id.navView)
    val vpViewPager: ViewPager2 = view.findViewById(R.id.vpViewPager)

    companion object : Inflater<ActivitySplaceMainBinding>(R.layout.activity_splace_main, ::ActivitySplaceMainBinding)
}
