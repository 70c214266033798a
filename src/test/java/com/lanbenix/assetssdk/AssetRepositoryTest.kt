/*
 * Runs AssetRepository end to end under Robolectric with an in-memory Room database, taking the
 * asset-pack root and the Firebase Storage root from test resource folders named in system
 * properties. One test fetches a pack and expects a request naming it to resolve to the file
 * inside the pack folder. The other names no pack, so a zip is fetched, unzipped under the files
 * directory, deleted, and recorded in the database. Results arrive on other threads, so await
 * polls while draining the main looper.
 */
package com.lanbenix.assetssdk

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import assets.FirebaseAssetProvider
import assets.PlayAssetProvider
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.lanbenix.assetssdk.core.AssetRequest
import com.lanbenix.assetssdk.data.local.CacheManager
import com.lanbenix.assetssdk.data.local.FileStorage
import com.lanbenix.assetssdk.data.local.db.AssetDatabase
import kotlinx.coroutines.runBlocking
import model.AssetState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import repository.AssetRepository
import resolver.PathResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: none of App's set-up is needed
class AssetRepositoryTest {
    private lateinit var app: Application
    private lateinit var db: AssetDatabase
    private lateinit var repository: AssetRepository

    @Before
    fun setUp() {
        System.setProperty("assetpacks.root", resourceDir("asset_packs").path)
        System.setProperty("firebase.storage.root", resourceDir("firebase_storage").path)
        app = ApplicationProvider.getApplicationContext()
        db = Room.inMemoryDatabaseBuilder(app, AssetDatabase::class.java).build()
        val pathResolver = PathResolver()
        // One PathResolver serves both the repository and the Firebase provider, so both build the
        // same relative path for a request; the cache is given a 100 MB cap.
        repository = AssetRepository(
            FileStorage(app), pathResolver, CacheManager(100, db.assetDao()),
            PlayAssetProvider(app), FirebaseAssetProvider(pathResolver)
        )
    }

    @After
    fun tearDown() = db.close()

    private fun resourceDir(name: String) = File(javaClass.classLoader!!.getResource(name)!!.toURI())

    /**
     * With no pack name the request has app id, category and file only, so the path for "t2.zip"
     * becomes gaming_maker/template/Esport/t2.zip, the key the last test looks up.
     */
    private fun request(file: String, pack: String? = null) = AssetRequest.Builder()
        .setAppId("gaming_maker").setCategory("Esport").setAssetFileName(file)
        .apply { pack?.let { setPackName(it) } }.build()

    /**
     * Polls for up to 10 s, draining the main looper each round so posted callbacks run, and
     * returns the first non-null value; running out of time fails the test.
     */
    private fun <T> await(condition: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun requestIsServedFromTheFetchedPackFolder() {
        repository.prefetch(listOf("gaming_template_pack"))
        await { AssetPackManagerFactory.getInstance(app).getPackLocation("gaming_template_pack") }

        var state: AssetState? = null
        repository.observe(request("badge.json", "gaming_template_pack")) { state = it }

        val file = (await { state } as AssetState.Success).file
        assertEquals(File(resourceDir("asset_packs"), "gaming_template_pack/gaming_maker/template/Esport/badge.json"), file)
    }

    @Test
    fun withoutAPackTheZipIsDownloadedUnzippedAndRecorded() {
        val states = mutableListOf<AssetState>()
        repository.observe(request("t2.zip")) { states.add(it) }

        val folder = (await { states.lastOrNull() as? AssetState.Success }).file
        // The first state observed is Progress, so progress was reported before the result.
        assertTrue(states.first() is AssetState.Progress)
        assertEquals(File(app.filesDir, "assets_sdk/gaming_maker/template/Esport/t2"), folder)
        assertEquals("{\"name\":\"t2\"}", File(folder, "t2.json").readText())
        // Once unzipped, the downloaded zip is removed and only the t2 folder is left.
        assertFalse(File(folder.parentFile, "t2.zip").exists())
        // The database row is written asynchronously, so it is awaited rather than read once.
        await { runBlocking { db.assetDao().getByPath("gaming_maker/template/Esport/t2.zip") } }
    }
}
