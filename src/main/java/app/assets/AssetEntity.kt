package app.assets

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached asset: the row of table `assets`, keyed by the path relative to the SDK's folder.
 */
@Entity(tableName = "assets")
data class AssetEntity(
    @PrimaryKey val relativePath: String,
    val filePath: String,
    val sizeBytes: Long,
    val lastAccessed: Long,
    val assetType: String,
)
