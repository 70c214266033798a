/*
 * Holds the values parsed from a GIF's header together with its frame list and a current-frame
 * cursor, and exposes size, loop count and frame count through getters.
 */
package app.image;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class GifHeader
{
    public static final int DEFAULT_LOOP_COUNT = 0;
    public static final int LOOP_FOREVER = -1;
    public int backgroundIndex;
    public int width;
    public int height;
    public boolean transparent;
    public int blockSize;
    /**
     * This count is stored separately from the frames list, and this class does not keep it equal
     * to frames.size().
     */
    public int frameCount;
    @ColorInt public int[] globalColorTable;
    public GifFrame currentFrame;
    public final List<GifFrame> frames;
    public int currentFrameIndex;
    public int pixelAspectRatio;
    public int loopCount;
    @ColorInt
    public int sampleSize;
    
    public GifHeader()
    {
        this.globalColorTable = null;
        this.frameCount = 0;
        this.loopCount = 0;
        this.frames = new ArrayList();
        // -1 means no frame has been selected yet, since the first frame is at index 0.
        this.currentFrameIndex = -1;
    }
    
    public int getHeight()
    {
        return this.height;
    }
    
    public int getLoopCount()
    {
        return this.loopCount;
    }
    
    public int getFrameCount()
    {
        return this.frameCount;
    }
    
    public int getWidth()
    {
        return this.width;
    }
}
