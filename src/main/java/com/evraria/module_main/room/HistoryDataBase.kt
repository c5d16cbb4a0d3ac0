/*
 * Defines the Room database holding only history entities and hands out one lazily built,
 * process-wide instance through a double-checked lock.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.entity.HistoryEntity

@Database(entities = [HistoryEntity::class], exportSchema = false, version = 1)
abstract class HistoryDataBase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao

    companion object {
        private const val RoomDataName = "History.db"

        /**
         * Volatile so a thread reading outside the lock sees an instance another thread has just
         * published.
         */
        @Volatile
        private var INSTANCE: HistoryDataBase? = null

        val dataBase: HistoryDataBase
            get() = INSTANCE ?: synchronized(this) {
                val application = BaseApplication.getApplication()
                // Checked again inside the lock so two threads that both passed the first null
                // check do not each build a database.
                val base = INSTANCE ?: Room.databaseBuilder(
                    application,
                    HistoryDataBase::class.java,
                    RoomDataName
                )
                    .build()
                INSTANCE = base
                base
            }
    }
}
