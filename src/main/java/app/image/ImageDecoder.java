/*
 * Contract for a frame-by-frame animated image decoder that works from a GifHeader and raw bytes.
 * setData or read loads the data, and then advance and getNextFrame step through the frames.
 * getDelay, getNextDelay and getCurrentFrameIndex report timing and position. BitmapPool lets an
 * implementation borrow and return bitmaps and arrays instead of allocating new ones for each
 * frame.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public interface ImageDecoder
{
    
    
    int STATUS_NONE = 0;
    int STATUS_FORMAT_ERROR = 1;
    int STATUS_OPEN_ERROR = 2;
    int STATUS_PARTIAL_DECODE = 3;
    int STATUS_PARSING = 0;
    
    @NonNull ByteBuffer getData();
    
    int getStatus();
    
    void advance();
    
    
    int getDelay(int n);
    
    
    int getNextDelay();
    
    int getFrameCount();
    
    @Deprecated
    int getLoopCount();
    
    int getDeclaredLoopCount();
    
    
    int getCurrentFrameIndex();
    
    void resetFrameIndex();
    
    
    int getTotalIterationCount();
    
    
    int getByteSize();
    
    @Nullable Bitmap getNextFrame();
    
    
    void setData(@NonNull GifHeader header, @NonNull ByteBuffer buffer);
    
    /**
     * This overload adds a sampleSize to the header and buffer, and the other setData forms omit
     * it.
     */
    void setData(@NonNull GifHeader header, @NonNull ByteBuffer buffer, int sampleSize);
    
    void setData(@NonNull GifHeader gifHeader, @NonNull byte[] datas);
    
    
    
    int read(@Nullable byte[] stream);
    
    int read(@Nullable InputStream stream, int contentLength);
    
    
    
    int getWidth();
    
    
    int getHeight();
    
    
    void clear();
    
    
    
    void setDefaultBitmapConfig(@NonNull Bitmap.Config format);
    
    /**
     * SOURCE retention makes this annotation a compile-time marker only, so it is absent at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DecodeStatus
    {
    
    }
    
    interface BitmapPool
    {
        
        
        @NonNull
        Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config);
        
        /**
         * Each obtain method has a matching release, so the implementation can hand buffers back
         * to the pool for reuse.
         */
        void releaseBitmap(@NonNull Bitmap bitmap);
        
        
        @NonNull
        byte[] obtainByteArray(int size);
        
        
        void releaseByteArray(@NonNull byte[] byteArray);
        
        
        @NonNull int[] obtainIntArray(int size);
        
        
        void releaseIntArray(@NonNull int[] array);
    }
    
    
}
