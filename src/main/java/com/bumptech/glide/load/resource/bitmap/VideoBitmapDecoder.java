/*
 * Decodes one video frame into a pooled Bitmap resource, reading from a ParcelFileDescriptor. Two
 * disk options steer it: a frame time in microseconds and an optional retrieval mode. Each option
 * feeds its value into the cache key, so different frame requests get different keys. decode
 * checks the time, opens a MediaMetadataRetriever on the descriptor, picks a getFrameAtTime
 * overload, releases the retriever, closes the descriptor and wraps the frame with the bitmap
 * pool.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VideoBitmapDecoder implements ResourceDecoder {
    private static final MediaMetadataRetrieverFactory c = new MediaMetadataRetrieverFactory();
    /**
     * Frame time in microseconds; the default -1 leaves the choice of frame to the retriever. Its
     * cache key holds the key bytes followed by the 8 bytes of the long.
     */
    public static final Option<Long> a = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", Long.valueOf(-1), new Option.CacheKeyUpdater<Long>() {
        private final ByteBuffer a = ByteBuffer.allocate(8);

        @Override
        public final void update(byte[] keyBuffer, Long value, MessageDigest messageDigest) {
            messageDigest.update(keyBuffer);
            // One buffer is shared by all calls, so the lock stops concurrent writes from mixing,
            // and position(0) lets each put refill the same bytes.
            synchronized (this.a) {
                this.a.position(0);
                messageDigest.update(this.a.putLong(value.longValue()).array());
            }
        }
    });
    public static final Option<Integer> b = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption", null, new Option.CacheKeyUpdater<Integer>() {
        private final ByteBuffer a = ByteBuffer.allocate(4);

        @Override
        public final void update(byte[] keyBuffer, Integer value, MessageDigest messageDigest) {
            // With no mode set, nothing is hashed, not even the key bytes, so the cache key stays
            // as if the option were absent.
            if (value == null) {
                return;
            }
            messageDigest.update(keyBuffer);
            synchronized (this.a) {
                this.a.position(0);
                messageDigest.update(this.a.putInt(value.intValue()).array());
            }
        }
    });
    private final BitmapPool d;
    private final MediaMetadataRetrieverFactory e;

    public VideoBitmapDecoder(BitmapPool bitmapPool) {
        this(bitmapPool, c);
    }

    private VideoBitmapDecoder(BitmapPool bitmapPool, MediaMetadataRetrieverFactory factory) {
        this.d = bitmapPool;
        this.e = factory;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(Object source, int outWidth, int outHeight, Options options) throws IOException {
        long period;
        Bitmap bitmap;
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
        long frameTimeMicros = options.get(a).longValue();
        // -1 selects the default frame
        if (frameTimeMicros < 0) {
            // Below zero only -1 is allowed: -1 passes through as period, while -5 throws
            // IllegalArgumentException.
            period = frameTimeMicros;
            if (period != -1) {
                throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: " + period);
            }
        } else {
            period = frameTimeMicros;
        }
        Integer frameOption = options.get(b);
        MediaMetadataRetriever mediaMetadataRetriever = MediaMetadataRetrieverFactory.a();
        try {
            mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
            // For example, period 2000000 with no mode asks for a frame near 2 seconds through the
            // one-argument overload.
            if (period == -1) {
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } else if (frameOption == null) {
                bitmap = mediaMetadataRetriever.getFrameAtTime(period);
            } else {
                bitmap = mediaMetadataRetriever.getFrameAtTime(period, frameOption.intValue());
            }
        } catch (RuntimeException e) {
            // Retriever failures, such as an unreadable source, surface as an IOException that
            // wraps the original exception.
            throw new IOException(e);
        } finally {
            mediaMetadataRetriever.release();
        }
        // Reached only when retrieval did not throw.
        parcelFileDescriptor.close();
        return BitmapResource.obtain(bitmap, this.d);
    }

    static class MediaMetadataRetrieverFactory {
        public static MediaMetadataRetriever a() {
            return new MediaMetadataRetriever();
        }
    }
}
