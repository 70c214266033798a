/*
 * Room data access interface for the assets table, keyed in its queries by relativePath. Each
 * method has the compiled form of a Kotlin suspend function: the trailing Continuation receives
 * the result.
 */
package app.assets;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Delete;
import androidx.room.Insert;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@Dao
public interface AssetDao
{
    
    
    @Nullable
    @Insert(onConflict = 1)
    Object insert(@NotNull AssetEntity assetEntity, @NotNull Continuation<? super Unit> continuation);
    
    
    @Query("SELECT * FROM assets WHERE relativePath = :relativePath")
    @Nullable
    Object getByPath(@NotNull String relativePath, @NotNull Continuation<? super AssetEntity> continuation);
    
    
    /**
     * SUM yields null when the table is empty, so the boxed Long result can be null.
     */
    @Query("SELECT SUM(sizeBytes) FROM assets")
    @Nullable
    Object getTotalSize(@NotNull Continuation<? super Long> continuation);
    
    
    @Query("UPDATE assets SET lastAccessed = :timestamp WHERE relativePath = :relativePath")
    @Nullable
    Object updateLastAccessed(@NotNull String relativePath, long timestamp, @NotNull Continuation<? super Unit> continuation);
    
    
    /**
     * Ascending order puts the least recently accessed asset first.
     */
    @Query("SELECT * FROM assets ORDER BY lastAccessed ASC")
    @NotNull
    Object getAllOrderedByAccess(@NotNull Continuation<? super List<AssetEntity>> continuation);
    
    
    @Nullable
    @Delete
    Object delete(@NotNull AssetEntity assetEntity, @NotNull Continuation<? super Unit> continuation);
    
    
    @Query("DELETE FROM assets WHERE relativePath = :relativePath")
    @Nullable
    Object deleteByPath(@NotNull String relativePath, @NotNull Continuation<? super Unit> continuation);
}
