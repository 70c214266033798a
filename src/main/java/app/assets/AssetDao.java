package app.assets;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.j0_2;
import androidx.room.q_2;

import java.util.List;

import annotations.CanBeNull;
import annotations.Keep;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room suspend DAO for the assets table, keyed by relativePath; each method takes a Continuation
 * and completes through it.
 */
@Dao
public interface AssetDao
{
    
    
    @CanBeNull
    @j0_2(onConflict = 1)
    Object insert(@Keep AssetEntity assetEntity, @Keep Continuation<? super Unit> continuation);
    
    
    /**
     * Completes with null when no row has this path.
     */
    @Query("SELECT * FROM assets WHERE relativePath = :relativePath")
    @CanBeNull
    Object getByPath(@Keep String relativePath, @Keep Continuation<? super AssetEntity> continuation);
    
    
    /**
     * SQL SUM over zero rows is NULL, so an empty table gives a null Long, not 0.
     */
    @Query("SELECT SUM(sizeBytes) FROM assets")
    @CanBeNull
    Object getTotalSize(@Keep Continuation<? super Long> continuation);
    
    
    /**
     * Changes only rows whose path matches; an unknown path updates nothing and raises no error.
     */
    @Query("UPDATE assets SET lastAccessed = :timestamp WHERE relativePath = :relativePath")
    @CanBeNull
    Object updateLastAccessed(@Keep String relativePath, long timestamp, @Keep Continuation<? super Unit> continuation);
    
    
    /**
     * Least recently accessed rows come first; rows with equal timestamps have no defined order.
     */
    @Query("SELECT * FROM assets ORDER BY lastAccessed ASC")
    @CanBeNull
    Object getAllOrderedByAccess(@Keep Continuation<? super List<AssetEntity>> continuation);
    
    
    @CanBeNull
    @q_2
    Object delete(@Keep AssetEntity assetEntity, @Keep Continuation<? super Unit> continuation);
    
    
    @Query("DELETE FROM assets WHERE relativePath = :relativePath")
    @CanBeNull
    Object deleteByPath(@Keep String relativePath, @Keep Continuation<? super Unit> continuation);
}
