/*
 * Declares the Room database holding the single AssetEntity table at schema version 1 and hands
 * out one shared instance through getDatabase.
 */
package com.lanbenix.assetssdk.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.assets.AssetDao
import app.assets.AssetEntity

@Database(
    entities = [AssetEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AssetDatabase : RoomDatabase() {
    abstract fun assetDao(): AssetDao

    companion object {
        @Volatile
        private var instance: AssetDatabase? = null

        fun getDatabase(context: Context): AssetDatabase {
            // The unsynchronized read serves the common case, and the second read inside
            // synchronized stops two threads that both saw null from building two databases;
            // @Volatile makes the stored instance visible across threads.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val db = Room.databaseBuilder(
                        context.applicationContext,
                        AssetDatabase::class.java,
                        "assets_sdk_db"
                    ).build()
                    instance = db
                    db
                }
            }
        }
    }
}
