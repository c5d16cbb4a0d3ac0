/*
 * Holds one video's id, title, type, image string and tag as plain values.
 */
package com.evraria.module_main.entity

data class Video(
    val vid:String,
    val title: String,
    val type: String,
    val img: String,
    val tag:String
)
