/*
 * Top-level helpers that compose background and gradient bitmaps, load design lists from JSON
 * files, show toasts and ads, launch the logo design screen, check device state, query the gallery
 * and queue template downloads. The text readers at the end feed the JSON loaders. A missing file,
 * an I/O error or an out-of-memory error becomes null there, and the loaders turn null, empty text
 * or a parse error into an empty list. The bitmap builders return a new ARGB_8888 bitmap that the
 * caller owns, and recycle any scaled copy they made. A download reports back through LiveData, so
 * it must start on the main thread.
 */
package app.context

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import mivinix.AutoDesignRepository
import com.lanbenix.adsmodule.InterstitialAdManager
import com.lanbenix.adsmodule.RewardedAdManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.model.imageselect.Image
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.DownloadItemTemplateWorker
import com.lanbenix.sportgaminglogomaker.model.template.GSONCategory
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import com.lanbenix.sportgaminglogomaker.utils.AppUtils
import com.lanbenix.sportgaminglogomaker.utils.BitmapUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import androidx.core.content.ContextCompat as ContextCompatUtils
import config.AppConfig
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

// Fills the canvas with a linear gradient from the given color to black
fun drawGradientBackground(
    bgPain: Paint,
    endX: Float,
    endY: Float,
    color: Int,
    canvasBg: Canvas,
    alpha: Int,
    tile: Shader.TileMode,
) {
    // The paint is passed in and reused, so its alpha and shader are overwritten on each call.
    // drawPaint fills the whole canvas and blends over what is already drawn there. The gradient
    // runs from (0,0) to (endX, endY), and the tile mode decides what lies beyond that vector.
    bgPain.alpha = alpha
    bgPain.shader = LinearGradient(0f, 0f, endX, endY, color, Color.BLACK, tile)
    canvasBg.drawPaint(bgPain)
}

fun showRewardedAd(activity: Activity, callback: (Boolean) -> Unit) {
    // The callback is only ever called with true, once the video completes. Closing the video
    // without completing it calls nothing.
    RewardedAdManager.getInstance().show(activity, object : RewardedAdManager.RewardedVideoListener {
        override fun onRewardedVideoClosed() {}
        override fun onRewardedVideoCompleted() {
            callback.invoke(true)
        }
    })
}

fun Context?.showToastRes(@StringRes res: Int) {
    // A null receiver shows nothing. This lets callers pass a context that may already be gone.
    this?.let {
        Toast.makeText(it, res, Toast.LENGTH_SHORT).show()
    }
}

fun Context?.showToast(mes: String) {
    this?.let {
        Toast.makeText(it, mes, Toast.LENGTH_SHORT).show()
    }
}

fun Context.downloadTemplate(
    cloudCategory: CloudTemplateCategory,
    cloudTemplate: CloudTemplate,
    callback: (Boolean) -> Unit,
) {
    // Create a Constraints object that defines when the task should run
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)// connect to network to run
        .build()
    // These two keys are the worker's input. DownloadItemTemplateWorker must read the same
    // strings.
    val inputData: Data.Builder = Data.Builder()
    inputData.putString("key_title_template_category", cloudCategory.title)
    inputData.putString("key_zip_name_template", cloudTemplate.zipName)
    val myWorkRequest =
        OneTimeWorkRequest.Builder(DownloadItemTemplateWorker::class.java).setInputData(
            inputData.build()
        ).setConstraints(constraints).build()
    // The request waits until a network is connected, so the callback may come long after this
    // call.
    WorkManager.getInstance(this).enqueue(myWorkRequest)
    // Only SUCCEEDED and FAILED reach the callback. A cancelled request also counts as finished,
    // so observation stops without calling the callback.
    WorkManager.getInstance(this).getWorkInfoByIdLiveData(myWorkRequest.id)
        .observeUntilFinished { workInfo ->
            when (workInfo?.state) {
                WorkInfo.State.SUCCEEDED -> {
                    callback(true)
                }
                WorkInfo.State.FAILED -> {
                    callback(false)
                }
                else -> {
                    // do nothing
                }
            }
        }
}

/**
 * Like observeForever, but the observer is removed once the work reaches a final state, so it
 * and what its callback holds are not kept afterwards.
 */
fun LiveData<WorkInfo?>.observeUntilFinished(onChanged: (WorkInfo?) -> Unit) {
    // observeForever needs no lifecycle owner and must be called on the main thread.
    observeForever(object : Observer<WorkInfo?> {
        override fun onChanged(value: WorkInfo?) {
            // The observer is removed before the final value is handed on, so onChanged still gets
            // the finished state exactly once.
            if (value?.state?.isFinished == true) removeObserver(this)
            onChanged(value)
        }
    })
}

fun createBackgroundBitmap(
    index: Int,
    mWidth: Int,
    mHeight: Int,
    bmMainBg: Bitmap,
): Bitmap {
    // A fresh ARGB_8888 bitmap starts fully transparent, so an index outside 0..2 returns a blank
    // image.
    val endBitmap: Bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(endBitmap)

    when (index) {
        0 -> {
            // The image is centred horizontally and shifted up by a third of its scaled height.
            // For example, a copy 1250 px wide on a 1000 px canvas is drawn at x = -125, cropping
            // 125 px from each side.
            val bMainBackground: Bitmap = BitmapUtil.scaleBy(bmMainBg, mWidth, mHeight, 1.25f)
            canvas.drawBitmap(
                bMainBackground,
                -((bMainBackground.width - mWidth) / 2f),
                -(bMainBackground.height / 3f), null
            )
            // The scaled copy is only needed until it has been drawn, so recycling it here frees
            // its pixels early.
            bMainBackground.recycle()
        }

        1 -> {
            // The larger copy is centred on both axes. The offsets are half of the surplus width
            // and half of the surplus height.
            val bMainBackground: Bitmap = BitmapUtil.scaleBy(bmMainBg, mWidth, mHeight, 1.5f)
            canvas.drawBitmap(
                bMainBackground,
                -((bMainBackground.width - mWidth) / 2f),
                -(bMainBackground.height - mHeight) / 2f,
                null
            )
            bMainBackground.recycle()
        }

        2 -> {
            // This copy is centred vertically only. It is shifted left by a third of its own
            // width, so the crop favours a region right of the left edge.
            val bMainBackground: Bitmap = BitmapUtil.scaleBy(bmMainBg, mWidth, mHeight, 1.5f)
            canvas.drawBitmap(
                bMainBackground,
                -(bMainBackground.width / 3f),
                -(bMainBackground.height - mHeight) / 2f,
                null
            )
            bMainBackground.recycle()
        }
    }
    return endBitmap
}


fun createScaledBackground(
    mWidth: Int,
    mHeight: Int,
    bmMainBg: Bitmap,
): Bitmap {
    val endBitmap: Bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(endBitmap)
    // With factor 1 the copy is drawn at the origin without any offset.
    val bMainBackground: Bitmap = BitmapUtil.scaleBy(bmMainBg, mWidth, mHeight, 1f)
    canvas.drawBitmap(bMainBackground, 0f, 0f, null)
    bMainBackground.recycle()
    return endBitmap
}


fun createGradientOverlay(
    bitmapOutline: Bitmap,
    index: Int,
    customColor: String,
    mWidth: Float,
    mHeight: Float,
): Bitmap {
    // Each branch paints over an initially transparent bitmap. An index outside 0..4 returns it
    // unchanged.
    val endBitmap: Bitmap =
        Bitmap.createBitmap(mWidth.toInt(), mHeight.toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(endBitmap)
    val paint = Paint()
    // Color.parseColor throws IllegalArgumentException for an unparseable customColor in every
    // branch except the empty one.
    when (index) {
        0 -> {
            // The outline bitmap only supplies its height here. The first layer runs from the
            // colour to black down that height and mirrors beyond it.
            drawGradientBackground(
                paint,
                0f,
                bitmapOutline.height.toFloat(),
                Color.parseColor(customColor),
                canvas,
                180,
                Shader.TileMode.MIRROR
            )
            // The second layer fades from transparent to black over half the outline height and
            // clamps to black below that. This darkens the lower part of the first layer.
            drawGradientBackground(
                paint,
                0f,
                bitmapOutline.height / 2f,
                Color.TRANSPARENT,
                canvas,
                190,
                Shader.TileMode.CLAMP
            )
        }
        1 -> {
            // This is a single diagonal gradient from the top-left corner to the bottom-right
            // corner.
            drawGradientBackground(
                paint,
                mWidth,
                mHeight,
                Color.parseColor(customColor),
                canvas,
                220,
                Shader.TileMode.CLAMP
            )
        }
        2 -> {
            // The end point lies on the x axis, so this gradient is horizontal and its length
            // equals the outline height.
            drawGradientBackground(
                paint,
                bitmapOutline.height.toFloat(),
                0f,
                Color.parseColor(customColor),
                canvas,
                180,
                Shader.TileMode.MIRROR
            )
        }
        3 -> {
            paint.alpha = 220
            // The radial gradient is centred on the canvas with a radius of half the width. Beyond
            // that radius the clamp mode fills with black.
            paint.shader = RadialGradient(
                mWidth / 2f,
                mHeight / 2f,
                mWidth / 2f,
                Color.parseColor(customColor),
                Color.BLACK,
                Shader.TileMode.CLAMP
            )
            canvas.drawPaint(paint)
        }
        4 -> {
            // The same diagonal gradient is drawn twice. The second pass, from transparent to
            // black, darkens toward the bottom-right corner.
            drawGradientBackground(
                paint,
                mWidth,
                mHeight,
                Color.parseColor(customColor),
                canvas,
                220,
                Shader.TileMode.CLAMP
            )
            drawGradientBackground(
                paint,
                mWidth,
                mHeight,
                Color.TRANSPARENT,
                canvas,
                220,
                Shader.TileMode.CLAMP
            )
        }
        else -> {}
    }
    return endBitmap
}

/**
 * No value is cached here. Every read calls AppConfig.getInstance().
 */
val sharedSettings: AppConfig
    get() = AppConfig.getInstance()

fun Context.loadStyleAutoDesigns(): List<StyleAutoDesign> {
    val dataString = readExternalFileText("auto_design.json")
    if (dataString.isNullOrEmpty()) return emptyList()

    val gson = Gson()
    var list: List<StyleAutoDesign> = emptyList<StyleAutoDesign>()
    try {
        val reader = JsonReader(StringReader(dataString))
        // Lenient parsing accepts JSON that strict mode would reject, such as unquoted names.
        reader.isLenient = true
        list = gson.fromJson(
            reader,
            object : TypeToken<List<StyleAutoDesign?>?>() {}.type
        )

        // The sort ignores case by lowercasing with Locale.ROOT, so the order does not depend on
        // the device language. It is skipped if parsing throws, leaving the list empty.
        list = list.sortedWith { t1, t2 ->
            val s1 = t1.tabName.lowercase(Locale.ROOT)
            val s2 = t2.tabName.lowercase(Locale.ROOT)
            s1.compareTo(s2)
        }
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
    }

    // Saved download progress and state from the file are reset, so every style starts as not
    // downloaded.
    list.forEach {
        it.progressDownload = 0
        it.downloadState = DownloadState.NONE
    }
    return list
}

/**
 * Unlike the style loader, this one keeps the file order and resets no download fields.
 */
fun Context.loadAutoDesigns(fileName: String): List<AutoDesign> {
    val dataString = readExternalFileText(fileName)
    if (dataString.isNullOrEmpty()) return emptyList()

    val gson = Gson()
    var list: List<AutoDesign> = emptyList()
    try {
        val reader = JsonReader(StringReader(dataString))
        reader.isLenient = true
        list = gson.fromJson(
            reader,
            object : TypeToken<List<AutoDesign>?>() {}.type
        )
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
    }
    return list
}

fun Context.loadCloudCategories(): List<GSONCategory> {
    // This file is read from app-internal storage, not from the asset directory used by the other
    // loaders. Parse errors are swallowed without logging.
    val dataString = readInternalFileText("templates_cloud/template_design_v5.json")
    if (dataString.isNullOrEmpty()) return emptyList()

    val gson = Gson()
    var list: List<GSONCategory> = emptyList<GSONCategory>()
    try {
        val reader = JsonReader(StringReader(dataString))
        reader.isLenient = true
        list = gson.fromJson(
            reader,
            object : TypeToken<List<GSONCategory?>?>() {}.type
        )
    } catch (e: JsonSyntaxException) {
        /* ignore parser error */
    }
    return list
}

fun Context.createCheckedColorStateList(
    colorChecked: Int,
): ColorStateList {
    // The colours pair with states by index. Checked items get colorChecked, and unchecked items
    // get the grey resource.
    val colors = intArrayOf(
        colorChecked, ContextCompatUtils.getColor(this, R.color.color_grey_2)
    )
    // A negative attribute means "not in this state", so the two specs never match the same view.
    val states = arrayOf(
        intArrayOf(
            android.R.attr.state_checked
        ), intArrayOf(
            -android.R.attr.state_checked
        )
    )
    return ColorStateList(states, colors)
}


val isDecember: Boolean
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The java.time API only exists from API 26. Older devices use Calendar, whose month
            // constants start from zero.
            LocalDate.now().monthValue == 12
        } else Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER

val Context.isNetworkAvailable: Boolean
    get() {
        val connectivityManager: ConnectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (AppUtils.isAndroidQOrLater()) {
            // With no active network the capabilities are null and the result is false. Only
            // cellular, Wi-Fi and Ethernet transports count as available.
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ?: false) ||
                    (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    ?: false) ||
                    (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ?: false)
        } else {
            // On releases before Q the deprecated NetworkInfo is used. Any exception it throws is
            // logged and reported as no network.
            try {
                @Suppress("DEPRECATION")
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }


fun isRtlLayout(context: Context): Boolean {
    return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

fun Context.loadGalleryImages(): List<Image> {
    val listImages: ArrayList<Image> = ArrayList()
    val projection = arrayOf(
        MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA
    )
    var cursor: Cursor? = null
    try {
        // Only images in the bucket with this fixed display name are listed, sorted by date_added
        // ascending. A query that throws leaves the cursor null.
        cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "bucket_display_name = ?",
            arrayOf("ESportGamingLogoMaker"),
            "date_added"
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (cursor == null) {
        return listImages
    } else if (cursor.moveToLast()) {
        do {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))
            val name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
            val uri = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
            )
            // Rows whose file path no longer exists on disk are skipped.
            if (File(uri).exists()) {
                val image = Image(id, name, uri, contentUri, false)
                listImages.add(image)
            }
        } while (!cursor.isBeforeFirst && cursor.moveToPrevious())
    }
    cursor.close()
    return listImages
}

fun Context.getSortedFiles(): List<File> {
    val listFiles = AppFileManager.getInstance(this).listDesignDirs()!!
    // The comparison is reversed (f2 against f1), so the list is sorted in place with the most
    // recently modified directory first.
    if (listFiles.size > 1) {
        listFiles.sortWith { f1, f2 -> f2?.lastModified()!!.compareTo(f1?.lastModified()!!) }
    }
    return listFiles
}

fun Context.openTemplateWithAd(
    path: String,
    isBuyTemplate: Boolean = false,
) {
    // show ad
    InterstitialAdManager.getInstance().showInterstitial(this as Activity, InterstitialAdManager.AdCloseListener {
        // The design screen opens only after the ad closes. The receiver must be an Activity or
        // the cast throws.
        startLogoDesign(this, path, isBuyTemplate)
    })
}

/**
 * The extra keys must match those in launchLogoDesign. This variant starts the screen for a result
 * with request code 1000.
 */
fun startLogoDesign(context: Context?, path: String?, isBuyTemplate: Boolean) {
    val intent = Intent(context, LogoDesignActivity::class.java)
    intent.putExtra("KEY_TEMPLATE_PATH", path)
    intent.putExtra("KEY_BUY_TEMPLATE", isBuyTemplate)
    (context as Activity).startActivityForResult(intent, 1000)
}

fun Context.launchLogoDesign(
    path: String,
    isBuyTemplate: Boolean = false,
) {
    // This launcher starts the screen without expecting a result, and it works from any Context.
    val intent = Intent(this, LogoDesignActivity::class.java)
    intent.putExtra("KEY_TEMPLATE_PATH", path)
    intent.putExtra("KEY_BUY_TEMPLATE", isBuyTemplate)
    startActivity(intent)
}

/**
 * The whole asset is read into one string. Out-of-memory is caught and reported by a toast, and
 * I/O errors give null silently.
 */
fun Context.readAssetText(name: String): String? {
    return try {
        assets.open(name).bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        /* ignore errors */
        null
    } catch (e: OutOfMemoryError) {
        this.showToast(getString(R.string.out_of_memory_error))
        null
    }
}

fun Context.readExternalFileText(name: String): String? {
    return try {
        // A file that does not exist gives null before any stream is opened. The loaders treat
        // that the same as empty text.
        val file = File(AutoDesignRepository.getAssetDir(this), name)
        if (!file.exists()) return null

        file.inputStream().bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        /* ignore errors */
        null
    } catch (e: OutOfMemoryError) {
        this.showToast(getString(R.string.out_of_memory_error))
        null
    }
}

fun Context.readInternalFileText(name: String): String? {
    return try {
        // The path is resolved under the app's private filesDir, so a name with subfolders such as
        // templates_cloud reads a nested file.
        val file = File(filesDir, name)
        if (!file.exists()) return null

        file.inputStream().bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        /* ignore errors */
        null
    } catch (e: OutOfMemoryError) {
        this.showToast(getString(R.string.out_of_memory_error))
        null
    }
}

/**
 * Unlike readAssetText, only IOException is caught here, so an out-of-memory error reaches the
 * caller.
 */
fun Context.readAssetTextQuietly(name: String): String? {
    return try {
        assets.open(name).bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        /* ignore errors */
        null
    }
}
