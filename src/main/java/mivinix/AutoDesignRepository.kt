/*
 * Decides where auto-design templates come from. If at least four styles were downloaded from
 * Firebase, it uses those; otherwise it uses the installed asset pack, and failing both it reports
 * not downloaded. The choice is kept in the shared downloadState, which getAssetDir reads, so
 * observeState must store a state before getAssetDir can pick the pack folder. Smaller helpers
 * trim style names and load bitmaps and typefaces.
 */
package mivinix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.ui.main.mivinix.AutoDesignDownloadState
import com.lanbenix.sportgaminglogomaker.utils.AssetPackManager3
import app.mivinix.AutoDesignDownloadFirebase
import app.mivinix.OnDemandAssetPacks
import app.context.loadStyleAutoDesigns
import java.io.File
import java.io.IOException
import io.reactivex.rxjava3.core.Single

object AutoDesignRepository {
    /**
     * Starts as NOT_DOWNLOAD, which getAssetDir maps to the same folder as FIREBASE.
     */
    var downloadState = AutoDesignDownloadState.NOT_DOWNLOAD

    fun observeState(context: Context, shouldUpdateState: Boolean = true): Single<Boolean> {
        return Single.create { emit ->
            checkAssetsDownloaded(context) { isPendingDownload ->
                // Too few styles downloaded from Firebase: use the asset pack if it is ready
                val targetState = if (isPendingDownload) {
                    if (AssetPackManager3.getInstance(context).isInstalled) {
                        AutoDesignDownloadState.PLAY_ASSET
                    } else {
                        AutoDesignDownloadState.NOT_DOWNLOAD
                    }
                } else {
                    AutoDesignDownloadState.FIREBASE
                }

                if (shouldUpdateState) {
                    downloadState = targetState
                }

                // Emits true only when neither source is usable, whether or not the state was
                // stored.
                emit.onSuccess(targetState == AutoDesignDownloadState.NOT_DOWNLOAD)
            }
        }
    }

    fun checkAssetsDownloaded(context: Context, callback: (Boolean) -> Unit) {
        val requiredStyles = context.loadStyleAutoDesigns()

        // An empty style list counts as pending, so the result then depends on the asset pack
        // alone.
        if (requiredStyles.isEmpty()) {
            callback(true)
            return
        }

        var totalDownload = 0
        val minimumStyle = 4

        for (style in requiredStyles.indices) {
            val fileName = requiredStyles[style].nameFile
            // Drops the last four characters of the file name. A name shorter than four characters
            // makes substring throw.
            val styleName = fileName.substring(0, fileName.length - 4)

            if (AutoDesignDownloadFirebase.isStyleDownloaded(context, styleName)) {
                totalDownload++
            }
        }

        // For example, 3 downloaded styles count as pending, while 4 or more do not.
        val isPendingDownload = totalDownload < minimumStyle
        callback(isPendingDownload)
    }

    fun getAssetDir(context: Context): File? {
        return when (downloadState) {
            AutoDesignDownloadState.NOT_DOWNLOAD -> File(context.filesDir, "auto_logo")
            AutoDesignDownloadState.FIREBASE -> File(context.filesDir, "auto_logo")
            AutoDesignDownloadState.PLAY_ASSET -> OnDemandAssetPacks.getOnDemandTemplateFolder(context)
        }
    }

    fun getStyleName(style: StyleAutoDesign): String {
        val nameFile = style.nameFile
        return nameFile.substring(0, nameFile.length - 4)
    }

    @Throws(IOException::class, OutOfMemoryError::class, NullPointerException::class)
    fun loadBitmap(filePath: String): Bitmap {
        // decodeFile returns null for a missing or undecodable file. Because the return type is
        // non-null, that null surfaces here as a NullPointerException.
        return BitmapFactory.decodeFile(filePath)
    }

    @Throws(IOException::class)
    fun loadTypeface(file: File): Typeface {
        if (file.exists()) {
            // A missing file and a file that fails to load as a font both yield Typeface.DEFAULT.
            return try {
                Typeface.createFromFile(file)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
        return Typeface.DEFAULT
    }
}
