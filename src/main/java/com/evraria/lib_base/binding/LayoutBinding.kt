package com.evraria.lib_base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Base of the hand-written view bindings (no generator runs here); a companion inflates the layout. */
open class LayoutBinding(val root: View) {
    open class Inflater<B>(private val layout: Int, private val bind: (View) -> B) {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(layout, parent, attach))
    }
}
