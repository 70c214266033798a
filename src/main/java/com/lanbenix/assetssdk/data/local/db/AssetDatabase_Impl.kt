/*
 * Supplies the concrete Room database: it creates and validates the `assets` table when a
 * connection opens, hands out a lazily built AssetDaoImpl, and registers `assets` with the
 * invalidation tracker. Room calls createOpenDelegate while opening the database. createAllTables
 * runs for a new file, onValidateSchema checks an existing one against the expected columns, and
 * onOpen then starts change tracking.
 */
package com.lanbenix.assetssdk.data.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.assets.AssetDao
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AssetDatabase_Impl : AssetDatabase() {
  /**
   * The DAO is built on the first assetDao call, and the same instance is returned afterwards.
   */
  private val assetDaoLazy: Lazy<AssetDao> = lazy { AssetDaoImpl(this) }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = object : RoomOpenDelegate(1, "13642b9a06c15e12a2467b6c7ed907f3", "521af510e6f2adb84bfdf7e2bc53d6a5") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // relativePath is the primary key, which makes the DAO's INSERT OR REPLACE overwrite by
        // path and lets lookups return at most one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`relativePath` TEXT NOT NULL, `filePath` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `assetType` TEXT NOT NULL, PRIMARY KEY(`relativePath`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // room_master_table stores the identity hash passed to RoomOpenDelegate, so a later open
        // can compare it with the hash expected for this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13642b9a06c15e12a2467b6c7ed907f3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `assets`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on the opened connection so that writes to `assets` can
        // be reported to observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column lists name, type, not-null flag and primary-key position; only relativePath
        // has position 1 and the rest have 0, matching the CREATE TABLE above.
        val _columnsAssets: MutableMap<String, TableInfo.Column> = mutableMapOf(
        "relativePath" to TableInfo.Column("relativePath","TEXT",true,1,null,1),
        "filePath" to TableInfo.Column("filePath","TEXT",true,0,null,1),
        "sizeBytes" to TableInfo.Column("sizeBytes","INTEGER",true,0,null,1),
        "lastAccessed" to TableInfo.Column("lastAccessed","INTEGER",true,0,null,1),
        "assetType" to TableInfo.Column("assetType","TEXT",true,0,null,1)
        )
        val _foreignKeysAssets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAssets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAssets: TableInfo = TableInfo("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets)
        val _existingAssets: TableInfo = TableInfo.read(connection, "assets")
        // Any difference from the table read off the connection, such as a missing column or a
        // changed type, fails validation and puts both descriptions in the message.
        if (_infoAssets != _existingAssets) {
          return RoomOpenDelegate.ValidationResult(false, """
              |assets(com.lanbenix.assetssdk.data.local.db.AssetEntity).
              | Expected:
              |""".trimMargin() + _infoAssets + """
              |
              | Found:
              |""".trimMargin() + _existingAssets)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openCallback
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to handle while it empties `assets`.
    super.performClear(false, "assets")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecs
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap[AssetDao::class] = AssetDaoImpl.getRequiredConverters()
    return _typeConvertersMap
  }

  public override fun assetDao(): AssetDao = assetDaoLazy.value

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // There are no shadow tables or views, so only `assets` itself is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "assets")
  }
}
