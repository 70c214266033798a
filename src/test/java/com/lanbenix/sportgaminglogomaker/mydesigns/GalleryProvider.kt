package com.lanbenix.sportgaminglogomaker.mydesigns

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * Test-only gallery standing in for MediaStore's image table: rows kept in an in-memory SQLite table. As MediaStore
 * does, a row added by relative path gets its file there under shared storage, in the bucket named by its folder.
 */
class GalleryProvider : ContentProvider() {
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, bucket_display_name TEXT, date_added INTEGER, mime_type TEXT, relative_path TEXT)")
    }

    override fun onCreate() = true

    /** It keeps no thumbnails: as MediaStore then does, a thumbnails query answers with no rows. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if ("thumbnails" in uri.pathSegments) MatrixCursor(projection ?: arrayOf())
        else db.query("images", projection, selection, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)?.let { path ->
            values.put(MediaStore.MediaColumns.DATA, File(Environment.getExternalStorageDirectory(), "$path/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).path)
            values.put("bucket_display_name", File(path).name)
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = db.query("images", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
            .use { it.moveToFirst(); File(it.getString(0)) }
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("images", selection, args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri) = "image/png"
}
