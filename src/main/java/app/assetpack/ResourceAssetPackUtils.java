/*
 * Locates and requests the Play Feature Delivery asset pack that holds the app's resources, using
 * one shared AssetPackManager. Each directory getter resolves a subfolder (art, backgrounds,
 * fonts, textures, effects) inside the single on-demand pack's assets path. A getter returns null
 * while that pack has no location on the device. requestOnDemandPack starts a download only when
 * no location exists, and checkPackStatus queries a pack's state asynchronously. Callers reach the
 * shared object through getInstance, which builds it on first use.
 */
package app.assetpack;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class ResourceAssetPackUtils
{
    
    /**
     * This is the only pack that getPackFile resolves; the names below are folder names inside it,
     * not separate packs.
     */
    public static final String ON_DEMAND_PACK_NAME = "on_demand_resource_asset_pack";
    public static final String ART_PACK = "art_pack";
    public static final String BACKGROUND_PACK = "background_pack";
    public static final String FONTS_PACK = "fonts_pack";
    public static final String TEXTURE_PACK = "texture_pack";
    public static final String EFFECT_PACK = "effect_pack";
    public static final String TAG = "ResourceAssetPackUtils";
    /**
     * Created lazily by getInstance, so the Context passed on that first call backs the manager
     * for as long as this instance is kept.
     */
    public static ResourceAssetPackUtils instance;
    
    public final AssetPackManager assetPackManager;
    
    public ResourceAssetPackUtils(Context context)
    {
        assetPackManager = AssetPackManagerFactory.getInstance(context);
    }
    
    public static boolean isDataDataPath(String path)
    {
        // This is a plain substring test on the path text, so a path containing the fragment
        // anywhere matches, and the file system is not touched.
        return path.contains("data/data");
    }
    
    public static boolean isValidDirectory(File directory)
    {
        // A list() of null (not a directory, or an I/O error) makes the directory invalid, and an
        // empty folder is also rejected because at least one entry is required.
        if ((directory == null) || (directory.list()) == null)
            return false;
        
        String[] files = directory.list();
        
        return directory.isDirectory() && files != null && files.length > 0;
    }
    
    public static ResourceAssetPackUtils getInstance(Context context)
    {
        // The first call fixes the Context, and later calls return the same object and ignore
        // their argument.
        if (instance == null) instance = new ResourceAssetPackUtils(context);
        
        return instance;
    }
    
    public void requestOnDemandPack(AssetPackStateUpdateListener listener)
    {
        // A null path means the pack has no location on the device yet, so only then is a download
        // requested; if the pack is present nothing happens and the listener is not registered.
        String packPath = resolvePackPath(ON_DEMAND_PACK_NAME, "");
        if (packPath == null)
        {
            // Registering before fetch lets the listener receive the state updates of this
            // download.
            if (listener != null) assetPackManager.registerListener(listener);
            
            List<String> packs = new ArrayList<>();
            packs.add(ON_DEMAND_PACK_NAME);
            assetPackManager.fetch(packs);
        }
    }
    
    public String resolvePackPath(String packName, String relativeFilePath)
    {
        AssetPackLocation location = assetPackManager.getPackLocation(packName);
        // A null location means the pack is not available, and callers treat the null result as
        // not installed.
        if (location == null) return null;
        // For example, an assets path of /p/assets with "art_pack" gives /p/assets/art_pack, while
        // an empty relative path yields the assets path itself.
        return FilenameUtils.concat(location.assetsPath(), relativeFilePath);
    }
    
    public File getArtDir()
    {
        return (getPackFile(ART_PACK));
    }
    
    public File getBackgroundDir()
    {
        return (getPackFile(BACKGROUND_PACK));
    }
    
    public File getOverlayDir()
    {
        return (getPackFile(EFFECT_PACK));
    }
    
    public final File getPackFile(String packName)
    {
        // packName is looked up as a subfolder of the on-demand pack, and the File is built
        // without checking that it exists, so use isValidDirectory if its contents matter.
        String path = resolvePackPath(ON_DEMAND_PACK_NAME, packName);
        if (path == null) return null;
        return new File(path);
    }
    
    public File getFontDir()
    {
        return (getPackFile(FONTS_PACK));
    }
    
    public void checkPackStatus(String packName)
    {
        // The callback runs later, when the task completes, and exceptions from getResult are
        // caught inside it rather than reaching the caller.
        assetPackManager.getPackStates(Collections.singletonList(packName)).addOnCompleteListener(task ->
        {
            try
            {
                AssetPackStates states = task.getResult();
                // packStates is keyed by pack name, so a name with no entry leaves packState null
                // and the block is skipped.
                AssetPackState packState = states.packStates().get(packName);
                
                if (packState != null)
                {
                    if (packState.status() == 7)
                    {
                        long totalSize = packState.totalBytesToDownload();
                    }
                    
                    int status = packState.status();
                    String name = packState.name();
                    int errorCode = packState.errorCode();
                    long downloadedBytes = packState.bytesDownloaded();
                    long totalBytesToDownload = packState.totalBytesToDownload();
                    int progress = packState.transferProgressPercentage();
                }
            }
            catch (Exception ex)
            {
                String message = ex.getMessage();
            }

        });
    }
    
    public File getTextureDir()
    {
        return (getPackFile(TEXTURE_PACK));
    }
    
    
    public boolean isOnDemandPackAvailable()
    {
        // This uses the same presence test as requestOnDemandPack: the pack counts as available
        // when the manager reports a location for it.
        String packPath = resolvePackPath(ON_DEMAND_PACK_NAME, "");
        return packPath != null;
    }
}
