/*
 * Room row keyed by path, so each path appears once, with a createTime string column.
 */
package com.evraria.module_main.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "historyTable")
data class HistoryEntity(@ColumnInfo(name = "createTime") val time: String, @PrimaryKey val path: String)
