/*
 * A drawable resource id paired with a label, one per home category.
 */
package com.evraria.module_main.entity

data class Item(val imageResId: Int, val text: String)
