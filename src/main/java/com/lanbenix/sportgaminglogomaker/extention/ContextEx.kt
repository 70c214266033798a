/*
 * Gathers Context extensions and top-level helpers that open the logo editor behind an
 * interstitial ad, read and parse JSON lists, compose background and gradient bitmaps, queue a
 * template download with WorkManager, and answer small questions about the device and media store.
 * JSON flows from the read* helpers, which return null for a missing file or an IO failure, into
 * the load* functions, which turn null or empty text into an empty list before Gson parses it.
 * Each bitmap helper draws into a fresh ARGB_8888 bitmap of the requested size and returns it to
 * the caller.
 */
package com.lanbenix.sportgaminglogomaker.extention

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.lanbenix.adsmodule.InterstitialAdManager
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
import com.lanbenix.sportgaminglogomaker.ui.main.mivinix.AutoDesignUtils
import com.lanbenix.sportgaminglogomaker.utils.AppUtils
import com.lanbenix.sportgaminglogomaker.utils.BitmapScaler
import com.lanbenix.sportgaminglogomaker.utils.ImageFolderLoader
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import common.SharedManager

import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.util.Calendar

/**
 * The receiver must really be an Activity, or the cast below throws ClassCastException. The editor
 * is started only from inside the block handed to showInterstitial, so when it opens depends on
 * that call.
 */
fun Context.moveToEditor(
    path: String,
    isSpecialTemplate: Boolean = false
) {
    // This cast also smart-casts this to Activity for the rest of the function, which lets
    // startActivity and showInterstitial(this) take it.
    this as Activity
    fun startEditorActivity() {
        val intent = Intent(this, LogoDesignActivity::class.java)
        intent.putExtra("KEY_TEMPLATE_PATH", path)
        intent.putExtra("KEY_BUY_TEMPLATE", isSpecialTemplate)
        startActivity(intent)

    }
    InterstitialAdManager.getInstance().showInterstitial(this) {
        startEditorActivity()
    }
}

/**
 * Calls SharedManager.getInstance() on every read rather than storing the result.
 */
val sharedInstance: SharedManager
    get() = SharedManager.getInstance()

/**
 * Reads fileName from the auto-design directory. Missing, unreadable or empty text gives an empty
 * list. Only JsonSyntaxException is caught, so any other exception from parsing reaches the
 * caller.
 */
fun Context.loadAutoDesigns(
    fileName: String
): List<AutoDesign> {
    return try {
        val json = readAutoDesignFile(fileName)
        if (json.isNullOrEmpty()) return emptyList()
        val builder = Gson()
        // The anonymous TypeToken subclass keeps the generic List<AutoDesign> type, which Gson
        // needs to build elements of the right class.
        val token = object : TypeToken<List<AutoDesign>>() {}
        val reader = JsonReader(json.reader())
        // Lenient mode lets the reader accept some non-standard JSON, such as unquoted names or
        // comments, instead of failing.
        reader.isLenient = true
        builder.fromJson<List<AutoDesign>>(reader, token.type)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        emptyList()
    }
}

/**
 * Loads from the fixed auto_design.json. Unlike loadAutoDesigns, it sorts the list and clears the
 * download fields of each item, so every load starts with no download shown as in progress.
 */
fun Context.loadStyleAutoDesigns(): List<StyleAutoDesign> {
    return try {
        val json = readAutoDesignFile("auto_design.json")
        if (json.isNullOrEmpty()) return emptyList()

        val builder = Gson()
        val token = object : TypeToken<List<StyleAutoDesign>>() {}
        val reader = JsonReader(json.reader())
        reader.isLenient = true
        val styleAutoDesigns = builder.fromJson<List<StyleAutoDesign>>(reader, token.type)
            .sortedBy { it.tabName.lowercase() }

        styleAutoDesigns.forEach {
            it.progressDownload = 0
            it.downloadState = DownloadState.NONE
        }
        styleAutoDesigns
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        emptyList()
    }
}

/**
 * The path is relative to filesDir and includes a subfolder. A JsonSyntaxException is swallowed
 * without being logged and gives an empty list.
 */
fun Context.loadCloudCategories(): List<GSONCategory> {
    return try {
        val json = readFilesDirFile("templates_cloud/template_design_v2.json")
        if (json.isNullOrEmpty()) return emptyList()
        val builder = Gson()
        val token = object : TypeToken<List<GSONCategory>>() {}
        val reader = JsonReader(json.reader())
        reader.isLenient = true
        builder.fromJson<List<GSONCategory>>(reader, token.type)
    } catch (e: JsonSyntaxException) {
        emptyList()
    }
}

/**
 * A null context makes this a no-op instead of a crash.
 */
fun showToastResId(context: Context?, @StringRes resId: Int) {
    if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

fun showToastMessage(context: Context?, mes: String) {
    if (context != null) Toast.makeText(context, mes, Toast.LENGTH_SHORT).show()
}

/**
 * Returns null when the asset cannot be opened or read. On OutOfMemoryError it shows a toast and
 * also returns null. The use block closes the reader in every case.
 */
fun Context.readAssetFile(fileName: String): String? {
    return try {
        assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    } catch (e: OutOfMemoryError) {
        Toast.makeText(this, getString(R.string.out_of_memory_error), Toast.LENGTH_SHORT).show()
        null
    }
}

/**
 * Same read as readAssetFile, but only IOException is caught, so an OutOfMemoryError propagates to
 * the caller.
 */
fun Context.readAssetText(fileName: String): String? {
    return try {
        assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}

fun Context.readAutoDesignFile(fileName: String): String? {
    return try {
        // The exists check returns null before any stream is opened, so a missing file never
        // reaches the IOException branch.
        val file = File(AutoDesignUtils.getAutoDesignDir(this), fileName).takeIf { it.exists() } ?: return null
        file.inputStream().bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    } catch (e: OutOfMemoryError) {
        Toast.makeText(this, getString(R.string.out_of_memory_error), Toast.LENGTH_SHORT).show()
        null
    }
}

fun Context.readFilesDirFile(fileName: String): String? {
    return try {
        // fileName may contain subdirectories, which resolve under filesDir.
        val file = File(filesDir, fileName).takeIf { it.exists() } ?: return null
        file.inputStream().bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    } catch (e: OutOfMemoryError) {
        Toast.makeText(this, getString(R.string.out_of_memory_error), Toast.LENGTH_SHORT).show()
        null
    }
}

// Scales the background up and positions it on the canvas according to mode.
fun createMainBgBitmap(mode: Int, width: Int, height: Int, bmMainBg: Bitmap): Bitmap {
    // Any mode other than 0, 1 or 2 returns the blank, fully transparent bitmap.
    val bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvasBg = Canvas(bgBitmap)
    when (mode) {
        0 -> {
            // Centres horizontally and shifts up by a third of the scaled height. For a 1250×1250
            // scaled bitmap on a 1000×1000 canvas: x = -(250)/2 = -125 and y = -1250/3 ≈ -416.7.
            val bitmap = BitmapScaler.scaleBitmap(bmMainBg, width, height, 1.25f)
            canvasBg.drawBitmap(
                bitmap,
                -(bitmap.width - width) / 2f,
                -(bitmap.height / 3f),
                null
            )
            // The scaled copy is only needed for this draw, because its pixels are now in
            // bgBitmap, so it is recycled right away.
            bitmap.recycle()
        }

        1 -> {
            // Centres on both axes. For a 1500×1500 scaled bitmap on 1000×1000, both offsets are
            // -250.
            val bitmap = BitmapScaler.scaleBitmap(bmMainBg, width, height, 1.5f)
            canvasBg.drawBitmap(
                bitmap, -(bitmap.width - width) / 2f, -(bitmap.height - height) / 2f, null
            )
            bitmap.recycle()
        }

        2 -> {
            // Vertically centred, but shifted left by a third of the scaled width, so the crop
            // favours the right side.
            val bitmap = BitmapScaler.scaleBitmap(bmMainBg, width, height, 1.5f)
            canvasBg.drawBitmap(
                bitmap, -(bitmap.width / 3f), -(bitmap.height - height) / 2f, null
            )
            bitmap.recycle()
        }
    }
    return bgBitmap
}

fun createScaledBitmap(width: Int, height: Int, bmMainBg: Bitmap): Bitmap {
    val bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvasBg = Canvas(bgBitmap)
    // The scale factor is 1 and the draw is at the origin, so anything beyond width×height is
    // cropped off the right and bottom.
    val bitmap = BitmapScaler.scaleBitmap(bmMainBg, width, height, 1f)
    canvasBg.drawBitmap(bitmap, 0f, 0f, null)
    bitmap.recycle()
    return bgBitmap
}

/**
 * colorStr goes through Color.parseColor, which throws IllegalArgumentException for a string it
 * cannot parse. An unknown mode returns a transparent bitmap. width and height are truncated to
 * Int for the bitmap but used as floats for the gradient geometry.
 */
fun createGradientBitmap(
    bitmapOutline: Bitmap, mode: Int, colorStr: String, width: Float, height: Float
): Bitmap {
    val bgBitmap =
        Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
    val canvasBg = Canvas(bgBitmap)
    val bgPaint = Paint()
    when (mode) {
        0 -> {
            // The first pass runs vertically over the outline's height and mirrors past it. The
            // second pass fades from transparent to black over half that height and is painted on
            // top of the first.
            drawLinearGradient(
                bgPaint,
                0f,
                bitmapOutline.height.toFloat(),
                Color.parseColor(colorStr),
                canvasBg,
                180,
                Shader.TileMode.MIRROR
            )
            drawLinearGradient(
                bgPaint,
                0f,
                bitmapOutline.height / 2f,
                Color.TRANSPARENT,
                canvasBg,
                190,
                Shader.TileMode.CLAMP
            )
        }

        1 -> {
            // A diagonal gradient from the top-left corner to the bottom-right corner.
            drawLinearGradient(
                bgPaint,
                width,
                height,
                Color.parseColor(colorStr),
                canvasBg,
                220,
                Shader.TileMode.CLAMP
            )
        }

        2 -> {
            // A horizontal gradient spanning the outline's height in x, mirrored across the rest
            // of the width.
            drawLinearGradient(
                bgPaint,
                bitmapOutline.height.toFloat(),
                0f,
                Color.parseColor(colorStr),
                canvasBg,
                180,
                Shader.TileMode.MIRROR
            )
        }

        3 -> {
            // The alpha is set before the shader, and the paint applies it to the shader's output
            // as well.
            bgPaint.alpha = 220
            bgPaint.shader =
                RadialGradient(
                    width / 2f,
                    height / 2f,
                    width / 2f,
                    Color.parseColor(colorStr),
                    Color.BLACK,
                    Shader.TileMode.CLAMP
                )
            canvasBg.drawPaint(bgPaint)
        }

        4 -> {
            // The same diagonal as mode 1, followed by a transparent-to-black overlay along the
            // same diagonal.
            drawLinearGradient(
                bgPaint,
                width,
                height,
                Color.parseColor(colorStr),
                canvasBg,
                220,
                Shader.TileMode.CLAMP
            )

            drawLinearGradient(
                bgPaint,
                width,
                height,
                Color.TRANSPARENT,
                canvasBg,
                220,
                Shader.TileMode.CLAMP
            )
        }
    }
    return bgBitmap
}

/**
 * width and height are the gradient's end point, not a size. (0, h) gives a vertical gradient and
 * (w, 0) a horizontal one. The paint's alpha and shader are overwritten, and drawPaint fills the
 * whole canvas. With MIRROR and an end at y=200 on a 600-high canvas, the bands run
 * color→black→color→black.
 */
fun drawLinearGradient(
    bgPain: Paint,
    width: Float,
    height: Float,
    color: Int,
    canvasBg: Canvas,
    alpha: Int,
    tile: Shader.TileMode
) {
    bgPain.alpha = alpha
    bgPain.shader =
        LinearGradient(
            0f,
            0f,
            width,
            height,
            color,
            Color.BLACK,
            tile
        )
    canvasBg.drawPaint(bgPain)
}

/**
 * The category title and zip name reach DownloadItemTemplateWorker only through the input Data
 * under these keys. The CONNECTED constraint keeps the request queued until a network is
 * available.
 */
fun Context.downloadItemTemplate(
    cloudCategory: CloudTemplateCategory,
    cloudTemplate: CloudTemplate,
    callback: (Boolean) -> Unit
) {
    val constraints =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    val inputData = Data.Builder()
        .putString("key_title_template_category", cloudCategory.title)
        .putString("key_zip_name_template", cloudTemplate.zipName)
        .build()
    val workRequest =
        OneTimeWorkRequest.Builder(DownloadItemTemplateWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()
    WorkManager.getInstance(this)
        .enqueue(workRequest)
    // Only SUCCEEDED and FAILED call back; a cancelled request and non-final states never invoke
    // the callback. The observer is removed once the work reaches a final state.
    val workInfoLiveData = WorkManager
        .getInstance(this)
        .getWorkInfoByIdLiveData(workRequest.id)
    // observeForever has no lifecycle owner, so the callback can run after the screen that asked
    // for it has gone away.
    workInfoLiveData.observeForever(object : Observer<WorkInfo> {
        override fun onChanged(info: WorkInfo) {
            // The observer is removed before the callback runs, so it is already detached even if
            // the callback throws.
            if (info.state.isFinished) workInfoLiveData.removeObserver(this)
            when (info.state) {
                WorkInfo.State.SUCCEEDED -> {
                    callback(true)
                }

                WorkInfo.State.FAILED -> {
                    callback(false)
                }

                else -> {}
            }
        }
    })
}

/**
 * Reads the current resource configuration, so it follows the locale or setting that is active at
 * call time.
 */
fun isRtlLayout(context: Context): Boolean {
    return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

fun Context.createCheckedColorStateList(accentColor: Int): ColorStateList {
    // ColorStateList uses the first state set that matches. The checked entry must therefore come
    // before the unchecked one for checked items to get accentColor.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )
    val colors = intArrayOf(
        accentColor,
        ContextCompat.getColor(this, R.color.color_grey_2)
    )
    return ColorStateList(states, colors)
}

val isDecember: Boolean
    get() {
        // LocalDate numbers months from 1, so December is 12. Calendar.MONTH numbers from 0, so
        // December is 11. Both are computed again on each read, using the device's default time
        // zone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentTime = LocalDate.now()
            currentTime.monthValue == 12
        } else {
            Calendar.getInstance().get(Calendar.MONTH) == 11
        }
    }

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On Q and later, the active network only has to use cellular, Wi-Fi or Ethernet transport.
    // Whether it has validated internet access is not checked.
    return if (AppUtils.isAtLeastQ()) {
        val network = cm.activeNetwork
        val networkCapabilities = cm.getNetworkCapabilities(network)
        networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    } else {
        try {
            // On older versions, a network that is still connecting counts as available. Any
            // exception gives false.
            val activeNetwork = cm.activeNetworkInfo
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

fun Context.loadGalleryImages(): List<Image> {
    val images = mutableListOf<Image>()
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA
    )
    // Only images whose bucket display name equals the bound argument are returned.
    val selection = "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
    val selectionArgs = arrayOf("ESportGamingLogoMaker")

    val cursor = contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        MediaStore.Images.Media.DATE_ADDED
    ) ?: return images
    // The rows are sorted by DATE_ADDED ascending, and walking from the last row backwards gives a
    // newest-first list. A null cursor or zero rows gives an empty list.
    if (cursor.moveToLast()) {
        do {
            val id =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            val name =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
            val path =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            val uri =
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

            // Rows whose DATA path no longer exists on disk are skipped.
            if (File(path).exists()) {
                images.add(Image(id, name, path, uri, false))
            }
        } while (!cursor.isBeforeFirst && cursor.moveToPrevious())
    }
    cursor.close()
    return images
}

fun Context.getSortedFolders(): List<File> {
    val folders = ImageFolderLoader.getInstance(this).getFolders()
    // Newest folders first
    if (folders.size > 1) {
        // The arguments are swapped for a descending order, so lastModified values 100 and 300
        // come out as 300, then 100.
        folders.sortWith(Comparator { f1, f2 ->
            compareValues(f2.lastModified(), f1.lastModified())
        })
    }
    return folders
}
