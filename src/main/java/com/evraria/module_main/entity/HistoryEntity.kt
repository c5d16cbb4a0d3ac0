package com.evraria.module_main.entity

/**
 * A time and a file path, both kept as plain strings.
 */
data class HistoryEntity(val time: String, val path: String)
