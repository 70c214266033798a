/*
 * Builds a process-wide singleton that forwards asset state, preview and font requests to one
 * repository. initialize must run first, because it is the only place that sets the lateinit
 * components. Preview results are loaded by Glide into an ImageView over a placeholder. Font files
 * are turned into Typefaces on the IO dispatcher, and the results are handed back on Main.
 */
package com.lanbenix.assetssdk.core

import android.graphics.Typeface
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.lanbenix.assetssdk.core.model.AssetType
import com.lanbenix.assetssdk.data.local.CacheManager
import com.lanbenix.assetssdk.data.local.FileStorage
import com.lanbenix.assetssdk.data.local.db.AssetDatabase
import assets.FirebaseAssetProvider
import assets.PlayAssetProvider
import resolver.PathResolver
import repository.AssetRepository
import model.AssetState
import model.PreviewResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssetsSDK private constructor() {
    /**
     * If any of these fields is read before initialize runs, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: AssetConfiguration
    private lateinit var pathResolver: PathResolver
    private lateinit var fileStorage: FileStorage
    private lateinit var cacheManager: CacheManager
    private lateinit var playAssetProvider: PlayAssetProvider
    private lateinit var firebaseProvider: FirebaseAssetProvider
    private lateinit var repository: AssetRepository

    fun initialize(configuration: AssetConfiguration, assetPacks: List<String>) {
        this.config = configuration
        pathResolver = PathResolver()
        fileStorage = FileStorage(config.context)
        // The DAO and the configured size limit (100 MB by default) are passed to CacheManager.
        val assetDao = AssetDatabase.getDatabase(config.context).assetDao()
        cacheManager =
            CacheManager(config.cacheSizeMb, assetDao)
        playAssetProvider = PlayAssetProvider(config.context)
        firebaseProvider = FirebaseAssetProvider(pathResolver)
        // The Firebase provider and the repository share the same PathResolver instance.
        repository = AssetRepository(
            fileStorage, pathResolver, cacheManager,
            playAssetProvider, firebaseProvider
        )

        // Prefetch starts only after every component exists. Calling initialize again rebuilds
        // them all.
        repository.prefetch(assetPacks)
    }

    fun observeState(
        request: AssetRequest,
        onState: (AssetState) -> Unit
    ) {
        repository.observe(request, onState)
    }

    fun loadPreview(
        glideRequestManager: RequestManager,
        request: AssetRequest,
        imageView: ImageView,
        placeholder: Int
    ) {
        // The placeholder appears at once, so the view is not empty while the preview is resolved.
        glideRequestManager.load(placeholder).into(imageView)

        repository.fetchPreview(request) { previewResult ->
            val model: Any = when (previewResult) {
                is PreviewResult.Uri -> previewResult.uri
                is PreviewResult.FileResult -> previewResult.file
            }
            // The placeholder is set again so it stays visible while the resolved Uri or File
            // loads.
            glideRequestManager.load(model)
                .placeholder(placeholder).into(imageView)
        }
    }

    fun fetchFonts(
        request: AssetRequest,
        onResult: (List<Pair<String, Typeface?>>) -> Unit
    ) {
        // Each callback starts a new IO scope, so decoding is not tied to the caller's lifecycle.
        repository.fetchFonts(request) { fontFiles ->
            CoroutineScope(Dispatchers.IO).launch {
                // Files that cannot be read as a typeface are skipped
                val typefaces = fontFiles.mapNotNull { file ->
                    try {
                        file.name to Typeface.createFromFile(file)
                    } catch (e: Exception) {
                        null
                    }
                }

                // onResult runs on Main, so it can update views directly.
                withContext(Dispatchers.Main) {
                    onResult(typefaces)
                }
            }
        }
    }

    fun getFontTypeface(
        appId: String,
        qualifier: String,
        fontName: String,
        packName: String,
        onResult: (Typeface?) -> Unit
    ) {
        // The archive name comes from the qualifier. For example, qualifier "bold" gives
        // "fonts_bold.zip".
        val fontRequest = AssetRequest.Builder().setAppId(appId)
            .setAssetType(AssetType.FONT)
            .setAssetQualifier(qualifier)
            .setPackName(packName)
            .setAssetFileName("fonts_${qualifier}.zip")
            .build()

        repository.fetchFont(fontRequest, fontName) { fontFile ->
            if (fontFile == null) {
                // A missing file reports null at once, on whatever thread the callback uses, with
                // no switch to Main.
                onResult(null)
                return@fetchFont
            }
            CoroutineScope(Dispatchers.IO).launch {
                val typeFace = try {
                    Typeface.createFromFile(fontFile)
                } catch (e: Exception) {
                    // A file that cannot be read as a font also gives null instead of throwing.
                    null
                }

                withContext(Dispatchers.Main) {
                    onResult(typeFace)
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: AssetsSDK? = null

        fun obtain(): AssetsSDK {
            // The volatile read skips the lock once the instance exists. The second check inside
            // the lock stops two threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: AssetsSDK().also {
                    instance = it
                }
            }
        }
    }
}
