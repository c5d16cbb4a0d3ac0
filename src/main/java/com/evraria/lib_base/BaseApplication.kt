/*
 * Stores the Application statically on creation and initialises the utility library with it;
 * getApplication throws before then.
 */
package com.evraria.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
    }

    companion object {
        private lateinit var application: BaseApplication

        fun getApplication(): Application = application
    }
}
