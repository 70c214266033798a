package com.lanbenix.assetssdk

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.assets.AssetEntity
import com.lanbenix.assetssdk.data.local.CacheManager
import com.lanbenix.assetssdk.data.local.db.AssetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: none of App's set-up is needed
class CacheManagerTest {

    @Test
    fun evictsTheLeastRecentlyAccessedOverTheCap() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.databaseBuilder(app, AssetDatabase::class.java, "cache_test_db").build()
        val dao = db.assetDao()
        fun file(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(400 * 1024)) }
        val oldest = file("a.bin")
        val older = file("b.bin")
        runBlocking {
            dao.insert(AssetEntity("a", oldest.path, oldest.length(), 1L, "TEMPLATE"))
            dao.insert(AssetEntity("b", older.path, older.length(), 2L, "TEMPLATE"))
        }

        // 3 x 400 KB is over the 1 MB cap: only the oldest entry has to go
        CacheManager(1, dao).updateAccessTime("c", file("c.bin"), "TEMPLATE")

        // a and b alone are two entries too: the eviction has run once c is in and a is gone
        val entries = { runBlocking { dao.getAllOrderedByAccess() }.map { it.relativePath } }
        val deadline = System.currentTimeMillis() + 30_000
        while (entries() != listOf("b", "c") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertEquals(listOf("b", "c"), entries())
        assertFalse(oldest.exists())
        db.close()
    }
}
