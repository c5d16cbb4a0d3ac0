/*
 * Shows three fragment pages in a ViewPager2 that changes only through a bottom navigation bar,
 * and asks for an interstitial ad on every resume. Nav taps set the page index, and page changes
 * check the matching nav item, so the two stay in step.
 */
package com.evraria.module_splash

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.fragment.MainHomeFragment
import com.evraria.module_main.fragment.MainMineFragment
import com.evraria.module_main.fragment.MainToolFragment
import com.evraria.module_splash.databinding.ActivitySplaceMainBinding
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class SplaceMainActivity : BaseViewModelActivity<ActivitySplaceMainBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivitySplaceMainBinding {
        return ActivitySplaceMainBinding.inflate(layoutInflater)
    }


    override fun initView() {

        // Insertion order fixes the page indexes: home 0, tools 1, mine 2, matching the navigation
        // branches below.
        val list: MutableList<Fragment> = ArrayList()
        list.add(MainHomeFragment())
        list.add(MainToolFragment())
        list.add(MainMineFragment())
        // Removes the view's own window-insets handling, so it adds no inset padding itself.
        binding.navView.setOnApplyWindowInsetsListener(null)
        binding.navView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        // A null tint keeps the icons in their drawable colours.
        binding.navView.itemIconTintList = null
        binding.navView.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    binding.vpViewPager.currentItem = 0
                }

                R.id.navigation_tools -> {
                    binding.vpViewPager.currentItem = 1
                }

                R.id.navigation_mine -> {
                    binding.vpViewPager.currentItem = 2
                }
            }
            // Returning true lets the tapped item show as selected.
            true
        }
        // Swiping is off, so pages change only through the navigation bar.
        binding.vpViewPager.isUserInputEnabled = false
        // With the limit equal to the page count, all three pages stay alive and switching tabs
        // does not recreate them.
        binding.vpViewPager.offscreenPageLimit = list.size
        binding.vpViewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return list.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instances rather than new ones, so each position reuses
                    // the same fragment object.
                    return list[position]
                }
            }
        binding.vpViewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Relies on menu item order matching page order; position 1 checks the second menu
                // item.
                binding.navView.menu.getItem(position).isChecked = true
            }
        })
    }

    override fun initFitsSystemWindows(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        CSJAdMangeHolder.instance.loadInterstitialFullAd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
