/*
 * Works out where the auto design resources come from and loads bitmaps and typefaces from files.
 * checkDownloadPlayAsset wraps checkAvailableAssets in an RxJava Single and turns its result into
 * a download state. That state can be saved in the shared downloadState, and the Single emits
 * whether nothing usable is downloaded. getAutoDesignDir reads downloadState, so a check with
 * setState true should run before the directory is resolved.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.mivinix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import com.lanbenix.sportgaminglogomaker.extention.loadStyleAutoDesigns
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.ui.main.mivinix.downloadresource.AutoDesignDownloadFirebase
import com.lanbenix.sportgaminglogomaker.ui.main.mivinix.downloadresource.PlayAssetStorage
import com.lanbenix.sportgaminglogomaker.utils.PlayAssetHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import java.io.IOException

object AutoDesignUtils {

    /**
     * Only checkDownloadAndEmit writes this, and only when setState is true; until then
     * getAutoDesignDir falls to the NOT_DOWNLOAD branch.
     */
    var downloadState: AutoDesignDownloadState = AutoDesignDownloadState.NOT_DOWNLOAD

    /**
     * Resolves the download state of the auto design assets, emits true when nothing is downloaded yet
     */
    fun checkDownloadPlayAsset(
        context: Context,
        setState: Boolean = true
    ): Single<Boolean> = Single.create { emitter ->
        checkDownloadAndEmit(context, setState, emitter)
    }

    private fun checkDownloadAndEmit(
        context: Context,
        setState: Boolean,
        emitter: SingleEmitter<Boolean>
    ) {
        // True means fewer than 4 styles came from Firebase, so the Play Asset pack is used if it
        // is downloaded. For example, 3 Firebase styles and no Play Asset pack give NOT_DOWNLOAD,
        // and the Single emits true.
        checkAvailableAssets(context) { isDownloadPlayAsset ->
            val state = if (isDownloadPlayAsset) {
                if (PlayAssetHelper.getInstance(context).isDownloaded) {
                    AutoDesignDownloadState.PLAY_ASSET
                } else {
                    AutoDesignDownloadState.NOT_DOWNLOAD
                }
            } else {
                AutoDesignDownloadState.FIREBASE
            }

            if (setState) {
                downloadState = state
            }
            // The Single emits true only when neither source is available.
            emitter.onSuccess(state == AutoDesignDownloadState.NOT_DOWNLOAD)
        }
    }

    /**
     * Invokes the callback with true when fewer than 4 styles are downloaded from Firebase
     */
    fun checkAvailableAssets(context: Context, callback: (Boolean) -> Unit) {
        val styleAutoDesigns = loadStyleAutoDesigns(context = context)
        if (styleAutoDesigns.isEmpty()) {
            callback(true)
        } else {
            var checkCount = 0
            for (i in styleAutoDesigns.indices) {
                if (AutoDesignDownloadFirebase.isDownloaded(
                        context,
                        styleAutoDesigns[i].nameFile.substring(0, styleAutoDesigns[i].nameFile.length - 4)
                    )
                ) {
                    checkCount++
                }
            }
            // Fewer than 4 downloaded styles: the Firebase assets are not used
            if (checkCount < 4) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun getAutoDesignDir(context: Context): File? {
        return when (downloadState) {
            AutoDesignDownloadState.PLAY_ASSET -> {
                PlayAssetStorage.getDir(context)
            }
            AutoDesignDownloadState.FIREBASE -> {
                // FIREBASE and NOT_DOWNLOAD resolve to the same folder under filesDir.
                File(context.filesDir, "auto_logo")
            }
            AutoDesignDownloadState.NOT_DOWNLOAD -> {
                File(context.filesDir, "auto_logo")
            }
        }
    }

    fun getStyleNameWithoutExtension(style: StyleAutoDesign): String =
        style.nameFile.substring(0, style.nameFile.length - 4)

    @Throws(IOException::class, OutOfMemoryError::class, NullPointerException::class)
    fun loadBitmap(filePath: String): Bitmap {
        // decodeFile returns null for an unreadable file, and the non-null return type turns that
        // into a NullPointerException here.
        return BitmapFactory.decodeFile(filePath)
    }

    @Throws(IOException::class)
    fun loadTypeface(file: File): Typeface {
        // A missing file or a font that fails to load both yield Typeface.DEFAULT instead of an
        // exception.
        if (file.exists()) {
            return try {
                Typeface.createFromFile(file)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
        return Typeface.DEFAULT
    }
}
