package com.lanbenix.assetssdk.data.local

import app.assets.AssetDao
import app.assets.AssetEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Tracks cached assets in the database and evicts the least recently accessed
 * ones when the cache grows beyond its limit. The database is the source of truth.
 */
class CacheManager(
    private val maxCacheSizeMb: Int,
    private val assetDao: AssetDao
) {
    // All cache mutations run on this IO scope
    private val scope = CoroutineScope(Dispatchers.IO)

    // Lets only one eviction pass run at a time
    private val evictionMutex = Mutex()

    /**
     * Evict LRU assets if cache exceeds maxCacheSizeMb.
     * Called inside scope after each access update.
     *
     * For each evicted item:
     *   1. if the file exists, delete the physical file
     *   2. assetDao.delete(asset) only after file.delete() succeeds
     * The size counter only subtracts if file deletion succeeds.
     */
    private suspend fun evictIfNecessary() {
        // Only the last factor is Long; 500 MB gives 524,288,000 bytes.
        val maxCacheSizeBytes = maxCacheSizeMb * 1024 * 1024L
        // A null total counts as zero, so nothing is evicted.
        var currentSize = assetDao.getTotalSize() ?: 0L

        if (currentSize <= maxCacheSizeBytes) return

        // The loop stops at the first point the total is at or under the limit; the oldest entries
        // go first if the DAO returns them in access order.
        val assets = assetDao.getAllOrderedByAccess()
        for (asset in assets) {
            if (currentSize <= maxCacheSizeBytes) break

            val file = File(asset.filePath)
            if (file.exists()) {
                // The amount subtracted is the file's length now, not the stored sizeBytes.
                val fileSize = file.length()
                // Verify physical deletion before removing DB record
                if (file.delete()) {
                    assetDao.delete(asset)
                    // Only subtract if file was actually deleted
                    currentSize -= fileSize
                }
                // If file.delete() fails, do NOT remove from DB
                // (DB stays as truth, will retry on next eviction)
            } else {
                // File already gone — just remove DB record
                assetDao.delete(asset)
                currentSize -= asset.sizeBytes
            }
        }
    }

    /**
     * Manual delete by user — removes the DB entry for the given path.
     */
    fun recordManualDelete(relativePath: String) {
        // Separate launches on Dispatchers.IO can run concurrently, so this delete has no set
        // order against pending access updates.
        scope.launch {
            assetDao.deleteByPath(relativePath)
        }
    }

    fun updateAccessTime(relativePath: String, file: File, assetType: String) {
        scope.launch {
            assetDao.insert(
                AssetEntity(
                    relativePath = relativePath,
                    filePath = file.absolutePath,
                    sizeBytes = file.length(),
                    lastAccessed = System.currentTimeMillis(),
                    assetType = assetType
                )
            )
            // Runs after the insert in the same coroutine, so the entry just written counts in the
            // total.
            evictionMutex.withLock { evictIfNecessary() }
        }
    }
}
