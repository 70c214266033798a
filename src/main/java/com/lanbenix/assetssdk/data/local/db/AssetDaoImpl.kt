/*
 * Stores, looks up and removes asset records in the `assets` SQLite table for AssetDao, with every
 * call suspending inside Room's performSuspending helper. Writes run on a writer connection inside
 * a transaction, and reads run on a read-only connection without one. Two prebuilt adapters handle
 * whole-entity insert and delete. The other methods prepare their own statement, bind arguments by
 * position, step it and close it in a finally block. Rows are keyed by relativePath, so each path
 * maps to at most one record.
 */
package com.lanbenix.assetssdk.data.local.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.assets.AssetDao
import app.assets.AssetEntity
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST", 
  "DEPRECATION"
)
public class AssetDaoImpl(
  __db: RoomDatabase,
) : AssetDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert; it owns the SQL text and the mapping from entity
   * fields to the five placeholders.
   */
  private val __insertionAdapterOfAssetEntity: EntityInsertAdapter<AssetEntity>

  private val __deletionAdapterOfAssetEntity: EntityDeleteOrUpdateAdapter<AssetEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfAssetEntity = object : EntityInsertAdapter<AssetEntity>() {
      // OR REPLACE means inserting a relativePath that already exists overwrites that row instead
      // of failing, so insert also acts as an upsert.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `assets` (`relativePath`,`filePath`,`sizeBytes`,`lastAccessed`,`assetType`) VALUES (?,?,?,?,?)"

      // Placeholder indexes are 1-based and must follow the column order in the INSERT text above;
      // reordering either side silently stores values in the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
        statement.bindText(1, entity.relativePath)
        statement.bindText(2, entity.filePath)
        statement.bindLong(3, entity.sizeBytes)
        statement.bindLong(4, entity.lastAccessed)
        statement.bindText(5, entity.assetType)
      }
    }
    this.__deletionAdapterOfAssetEntity = object : EntityDeleteOrUpdateAdapter<AssetEntity>() {
      // Only the key is bound, so the other fields of the passed entity play no part; a path with
      // no row deletes nothing.
      public override fun createQuery(): String = "DELETE FROM `assets` WHERE `relativePath` = ?"

      public override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
        statement.bindText(1, entity.relativePath)
      }
    }
  }

  public override suspend fun insert(entity: AssetEntity) {
    // The arguments false, true ask for a writer connection wrapped in a transaction, which every
    // write in this class uses.
    performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfAssetEntity.insert(_connection, entity)
    }
  }

  public override suspend fun delete(entity: AssetEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deletionAdapterOfAssetEntity.handle(_connection, entity)
    }
  }

  public override suspend fun getByPath(path: String): AssetEntity? {
    val _sql: String = "SELECT * FROM assets WHERE relativePath = ?"
    // The arguments true, false ask for a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, column lookup or stepping
      // throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
        // Columns are located by name in the SELECT * result, so a missing column throws instead
        // of reading the wrong index.
        val _columnIndexOfRelativePath: Int = getColumnIndexOrThrow(_stmt, "relativePath")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _columnIndexOfAssetType: Int = getColumnIndexOrThrow(_stmt, "assetType")
        val _result: AssetEntity?
        if (_stmt.step()) {
          val _tmpRelativePath: String
          _tmpRelativePath = _stmt.getText(_columnIndexOfRelativePath)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpLastAccessed: Long
          _tmpLastAccessed = _stmt.getLong(_columnIndexOfLastAccessed)
          val _tmpAssetType: String
          _tmpAssetType = _stmt.getText(_columnIndexOfAssetType)
          _result = AssetEntity(_tmpRelativePath,_tmpFilePath,_tmpSizeBytes,_tmpLastAccessed,_tmpAssetType)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByPath(path: String) {
    val _sql: String = "DELETE FROM assets WHERE relativePath = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
        // A single step runs the delete; a path with no row leaves the table unchanged and raises
        // nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllOrderedByAccess(): List<AssetEntity> {
    // Ascending order puts the least recently accessed rows first: rows with lastAccessed 300, 100
    // and 200 come back as 100, 200, 300. An empty table gives an empty list.
    val _sql: String = "SELECT * FROM assets ORDER BY lastAccessed ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRelativePath: Int = getColumnIndexOrThrow(_stmt, "relativePath")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _columnIndexOfAssetType: Int = getColumnIndexOrThrow(_stmt, "assetType")
        val _result: MutableList<AssetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AssetEntity
          val _tmpRelativePath: String
          _tmpRelativePath = _stmt.getText(_columnIndexOfRelativePath)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpLastAccessed: Long
          _tmpLastAccessed = _stmt.getLong(_columnIndexOfLastAccessed)
          val _tmpAssetType: String
          _tmpAssetType = _stmt.getText(_columnIndexOfAssetType)
          _item = AssetEntity(_tmpRelativePath,_tmpFilePath,_tmpSizeBytes,_tmpLastAccessed,_tmpAssetType)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTotalSize(): Long? {
    val _sql: String = "SELECT SUM(sizeBytes) FROM assets"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateLastAccessed(path: String, lastAccessed: Long) {
    val _sql: String = "UPDATE assets SET lastAccessed = ? WHERE relativePath = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lastAccessed)
        _argIndex = 2
        _stmt.bindText(_argIndex, path)
        // The update matches by key only; if no row has that path, nothing changes and no row is
        // inserted.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The DAO needs no type converters, and getRequiredTypeConverterClasses records this for
     * AssetDao.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
