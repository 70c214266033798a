/*
 * Describes one compiled SQLite statement that works like a cursor. Values are bound to its
 * parameters, step() moves through the result rows, and the column getters read the current row.
 * reset() and clearBindings() prepare it for reuse before close(). The default methods map
 * Boolean, Int and Float onto the Long and Double calls, so an implementation only has to supply
 * the core members.
 */
package app.database

import androidx.annotation.IntRange

interface SqliteStatement : AutoCloseable {
    /**
     * Parameter indexes start at 1, while the column indexes used by the getters start at 0.
     */
    fun bindBlob(@IntRange(from = 1) index: Int, value: ByteArray)

    fun bindDouble(@IntRange(from = 1) index: Int, value: Double)

    fun bindLong(@IntRange(from = 1) index: Int, value: Long)

    fun bindString(@IntRange(from = 1) index: Int, value: String)

    fun bindNull(@IntRange(from = 1) index: Int)

    fun getBlob(@IntRange(from = 0) index: Int): ByteArray

    fun getDouble(@IntRange(from = 0) index: Int): Double

    fun getLong(@IntRange(from = 0) index: Int): Long

    fun getString(@IntRange(from = 0) index: Int): String

    fun isNull(@IntRange(from = 0) index: Int): Boolean

    fun getColumnCount(): Int

    fun getColumnName(@IntRange(from = 0) index: Int): String

    fun getColumnType(@IntRange(from = 0) index: Int): Int

    fun step(): Boolean

    fun reset()

    fun clearBindings()

    override fun close()

    fun bindBoolean(@IntRange(from = 1) index: Int, value: Boolean) {
        // Booleans are stored as 1 or 0.
        bindLong(index, if (value) { 1 } else { 0 })
    }

    fun bindInt(@IntRange(from = 1) index: Int, value: Int) {
        bindLong(index, value.toLong())
    }

    fun bindFloat(@IntRange(from = 1) index: Int, value: Float) {
        bindDouble(index, value.toDouble())
    }

    /**
     * Any non-zero value reads as true, so a stored 5 also returns true.
     */
    fun getBoolean(@IntRange(from = 0) index: Int): Boolean = getLong(index) != 0L

    fun getColumnNames(): List<String> {
        val names = mutableListOf<String>()
        val count = getColumnCount()
        for (i in 0 until count) {
            names.add(getColumnName(i))
        }
        return names
    }

    fun getFloat(@IntRange(from = 0) index: Int): Float = getDouble(index).toFloat()

    /**
     * toInt keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) reads as 1.
     */
    fun getInt(@IntRange(from = 0) index: Int): Int = getLong(index).toInt()
}
