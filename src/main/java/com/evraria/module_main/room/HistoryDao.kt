/*
 * Room data access for history rows: reads them newest first as an observable stream and inserts
 * one row at a time.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evraria.module_main.entity.HistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    @Query("select * from historyTable  order by createTime desc")
    fun getHistory(): Flow<MutableList<HistoryEntity>?>

    /**
     * A row that conflicts with an existing one replaces it rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(newHistoryEntity: HistoryEntity)
}
