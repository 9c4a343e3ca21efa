package app.core2;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import app.core.NativeBridge;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * {@code ResourceDecoder} that decodes a {@link Bitmap} frame from an {@link AssetFileDescriptor} or {@link ParcelFileDescriptor}.
 *
 * <p> On Api >= 27, when a target size is given, {@link MediaMetadataRetriever#getScaledFrameAtTime(long, int, int, int)} is
 * used to get an already scaled frame.
 *
 * <p> Otherwise, or if that fails, {@link MediaMetadataRetriever#getFrameAtTime(long, int)} is used.
 */

public class VideoFrameDecoder<T> implements ResourceDecoder<T, Bitmap> {

    /**
     * Frame time in microseconds. Defaults to -1; other negative values are rejected by the decoder.
     */
    public static final com.bumptech.glide.load.Option<Long> FRAME_TIME = com.bumptech.glide.load.Option.disk(NativeBridge.___78(15814), -1L,
            new com.bumptech.glide.load.Option.CacheKeyUpdater<Long>() {            private final ByteBuffer buffer = ByteBuffer.allocate(8);                @Override            public void update(byte[] keyBytes, Long value, MessageDigest messageDigest) {                messageDigest.update(keyBytes);                synchronized (buffer) {                    ((Buffer) buffer).position(0);                    messageDigest.update(buffer.putLong(value).array());                }            }                });    
        public static final com.bumptech.glide.load.Option<Integer> FRAME_OPTION = com.bumptech.glide.load.Option.disk(NativeBridge.___78(15815), 2,
            new com.bumptech.glide.load.Option.CacheKeyUpdater<Integer>() {            private final ByteBuffer buffer = ByteBuffer.allocate(4);                @Override            public void update(byte[] keyBytes, Integer value, MessageDigest messageDigest) {                if (value == null) {                    return;                }                    messageDigest.update(keyBytes);                synchronized (buffer) {                    ((Buffer) buffer).position(0);                    messageDigest.update(buffer.putInt(value).array());                }            }                });    

    /**
     * Placeholder type held by every decoder; only checked for null while decoding.
     */
    static class Marker {
        
    }
    
    /**
     * Shared placeholder instance
     */
    private static final Marker DEFAULT_CONTEXT = new Marker();

    private final BitmapPool bitmapPool;
    private final DataSourceSetter<T> sourceSetter;
    private final Marker placeholder;

    public VideoFrameDecoder(BitmapPool bitmapPool, DataSourceSetter<T> sourceSetter) {
        this.bitmapPool = bitmapPool;
        this.sourceSetter = sourceSetter;
        this.placeholder = DEFAULT_CONTEXT;
    }

    /**
     * Returns a new {@code ResourceDecoder} for the given {@link AssetFileDescriptor}.
     *
     * @param bitmapPool the bitmap pool for the decoded bitmaps
     */
    public static ResourceDecoder<AssetFileDescriptor, Bitmap> forAssetFileDescriptor(BitmapPool bitmapPool) {
        return new VideoFrameDecoder<>(bitmapPool, new AssetDescriptorSource());
    }

    /**
     * Returns a new {@code ResourceDecoder} for the given {@link ParcelFileDescriptor}.
     *
     * @param bitmapPool the bitmap pool for the decoded bitmaps
     */
    public static ResourceDecoder<ParcelFileDescriptor, Bitmap> forParcelFileDescriptor(BitmapPool bitmapPool) {
        return new VideoFrameDecoder<>(bitmapPool, new FileDescriptorSource());
    }

    @Override
    public boolean handles(T source, Options options) {
        return true;
    }

    @Override
    public SizedResource<Bitmap> decode( T resource, int sizeX, int sizeY, Options options) throws IOException {
        //Read the requested frame time; -1 is allowed, any other negative value is rejected
        long timeMicros = options.get(FRAME_TIME);
        if (timeMicros < 0 && timeMicros != -1) {
            throw new IllegalArgumentException(NativeBridge.___78(15816) + timeMicros);
        }
        
        Integer frameOption =  options.get(FRAME_OPTION);
        if (frameOption == null) {
            frameOption = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
        }

        DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.DOWNSAMPLE_STRATEGY);
        if (downsampleStrategy == null) {
            downsampleStrategy = DownsampleStrategy.DEFAULT;
        }
        
        //Throw a null pointer exception if placeholder is null
        if (placeholder == null) {
            throw new NullPointerException();
        } 
        
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap result;
        try {
            sourceSetter.setSource(mediaMetadataRetriever, resource);
            result = extractScaledFrame(mediaMetadataRetriever, timeMicros, frameOption, sizeX, sizeY, downsampleStrategy);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            mediaMetadataRetriever.release();
        }
        return BitmapResource.create(result, bitmapPool);
    }

    static final class FileDescriptorSource implements DataSourceSetter<ParcelFileDescriptor> {
        @Override
        public void setSource(MediaMetadataRetriever retriever, ParcelFileDescriptor fileDescriptor) {
            retriever.setDataSource(fileDescriptor.getFileDescriptor());
        }
    }

    private static final class AssetDescriptorSource implements DataSourceSetter<AssetFileDescriptor> {
        @Override
        public void setSource(MediaMetadataRetriever retriever, AssetFileDescriptor fileDescriptor) {
            retriever.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
        }
    }

    interface DataSourceSetter<T> {
        void setSource(MediaMetadataRetriever retriever, T data);
    }

    private static Bitmap extractScaledFrame(MediaMetadataRetriever retriever, long timeMicros, int frameOption,
            int sizeX, int sizeY, DownsampleStrategy strategy) {
        Bitmap result = null;
        //On Api 27+ ask the retriever for a frame that is already scaled to the target size
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && sizeX != Integer.MIN_VALUE && sizeY != Integer.MIN_VALUE
                && strategy != DownsampleStrategy.NONE) {
            try {
                int originalWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int originalHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int orientation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

                // If we're rotating the video 90 or 270 degrees we want to swap width and height.
                if (orientation == 90 || orientation == 270) {
                    int temp = originalWidth;
                    originalWidth = originalHeight;
                    originalHeight = temp;
                }

                float scaleFactor = strategy.getScaleFactor(originalWidth, originalHeight, sizeX, sizeY);
                int scaledWidth = Math.round(originalWidth * scaleFactor);
                int scaledHeight = Math.round(originalHeight * scaleFactor);
                result = retriever.getScaledFrameAtTime(timeMicros, frameOption, scaledWidth, scaledHeight);
            } catch (Throwable t) {
                //Do nothing...we'll use getFrameAtTime instead
            }
        }
        if (result == null) {
            result = retriever.getFrameAtTime(timeMicros, frameOption);
        }

        return result;
    }

}
