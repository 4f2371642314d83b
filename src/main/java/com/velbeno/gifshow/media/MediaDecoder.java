/*
 * Wraps a native media decoder handle, mId, which is opened in the constructor from a file path, a
 * size limit and an output delay. The metadata getters read from native code lazily and cache the
 * result in fields. A 0 value (or -1 for the pixel format) counts as not yet loaded. Every native
 * call runs under mLock and is skipped once close sets mId to 0, so a closed decoder returns
 * defaults. toBuffer decodes every frame into a JpegBuffer scaled down to the size limit. The
 * static initializer needs VideoProcessorSDK.init to have run before this class loads.
 */
package com.velbeno.gifshow.media;

import android.graphics.Bitmap;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.velbeno.gifshow.media.buffer.JpegBuffer;
import com.velbeno.gifshow.media.buffer.NativeBuffer;
import com.velbeno.gifshow.media.buffer.VideoBuffer;
import com.velbeno.gifshow.media.builder.OnBuildListener;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class MediaDecoder implements Closeable {
    public int mDelay;
    /**
     * Shared cache for getDuration and getVideoDuration. Whichever runs first fills it, and the
     * other then returns that same value.
     */
    public long mDuration;
    public File mFile;
    public long mId;
    public int mOutputDelay;
    /**
     * -1 marks the pixel format as not yet read, since 0 may be a real format.
     */
    public int mPixelFormat = -1;
    public int mRotation;
    public int mSizeLimit;
    public int mWidth;
    public int mHeight;
    public final Object mLock = new Object();

    public MediaDecoder(File file, int sizeLimit, int outputDelay) {
        // The native open result becomes the handle. If it is 0, every method behaves as on a
        // closed decoder.
        this.mId = MediaDecoderNativeWrapper.open(file.getAbsolutePath(), sizeLimit, outputDelay);
        this.mFile = file;
        this.mSizeLimit = sizeLimit;
        this.mOutputDelay = outputDelay;
    }

    /**
     * Adapts an OnBuildListener for the native toBuffer call, passing the listener's return value
     * straight through.
     */
    static class ProgressChangedWrap {
        public OnBuildListener mCallback;

        public ProgressChangedWrap(OnBuildListener callback) {
            this.mCallback = callback;
        }

        public boolean onProgressChanged(int current, int max) {
            return this.mCallback.onProgressChanged(current, max);
        }
    }

    @Override
    public void close() {
        synchronized (this.mLock) {
            // Repeated calls are harmless. The finally block clears the handle even if the native
            // close throws.
            if (this.mId != 0) {
                try {
                    MediaDecoderNativeWrapper.close(this.mId);
                } finally {
                    this.mId = 0;
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    public int getDelay() {
        // The check runs outside the lock. A native delay of 0 is never cached, so it is queried
        // again on every call.
        if (this.mDelay == 0) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    this.mDelay = MediaDecoderNativeWrapper.getDelay(this.mId);
                }
            }
        }
        return this.mDelay;
    }

    public long getDuration() {
        if (this.mDuration == 0) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    this.mDuration = MediaDecoderNativeWrapper.getDuration(this.mId);
                }
            }
        }
        return this.mDuration;
    }

    public int getHeight() {
        if (this.mHeight == 0) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    // Rotations of 90 or 270 swap the axes. For example, a native 1920x1080 frame
                    // with rotation 90 reports width 1080 and height 1920. Both fields are filled
                    // together, so getWidth then reads from the cache. getRotation re-enters
                    // mLock, which is allowed because Java locks are reentrant.
                    if (getRotation() % 180 == 90) {
                        this.mWidth = MediaDecoderNativeWrapper.getHeight(this.mId);
                        this.mHeight = MediaDecoderNativeWrapper.getWidth(this.mId);
                    } else {
                        this.mWidth = MediaDecoderNativeWrapper.getWidth(this.mId);
                        this.mHeight = MediaDecoderNativeWrapper.getHeight(this.mId);
                    }
                }
            }
        }
        return this.mHeight;
    }

    public long getId() {
        return this.mId;
    }

    public int getPixelFormat() {
        if (this.mPixelFormat == -1) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    this.mPixelFormat = MediaDecoderNativeWrapper.getPixelFormat(this.mId);
                }
            }
        }
        return this.mPixelFormat;
    }

    /**
     * Position is not cached. It is read from native code on each call and is -1 once the decoder
     * is closed.
     */
    public long getPosition() {
        synchronized (this.mLock) {
            if (this.mId != 0) {
                return MediaDecoderNativeWrapper.getPosition(this.mId);
            }
            return -1;
        }
    }

    public int getRotation() {
        if (this.mRotation == 0) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    this.mRotation = MediaDecoderNativeWrapper.getRotation(this.mId);
                }
            }
        }
        return this.mRotation;
    }

    public long getVideoDuration() {
        if (this.mDuration == 0) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    this.mDuration = MediaDecoderNativeWrapper.getVideoDuration(this.mId);
                }
            }
        }
        return this.mDuration;
    }

    public int getWidth() {
        if (this.mWidth == 0) {
            synchronized (this.mLock) {
                if (this.mId != 0) {
                    // Same swap logic as getHeight, so whichever of the two is called first fills
                    // both dimensions.
                    if (getRotation() % 180 == 90) {
                        this.mWidth = MediaDecoderNativeWrapper.getHeight(this.mId);
                        this.mHeight = MediaDecoderNativeWrapper.getWidth(this.mId);
                    } else {
                        this.mWidth = MediaDecoderNativeWrapper.getWidth(this.mId);
                        this.mHeight = MediaDecoderNativeWrapper.getHeight(this.mId);
                    }
                }
            }
        }
        return this.mWidth;
    }

    /**
     * Decodes the next frame into the caller's bitmap. Returns false at the end of the stream, on
     * native failure, or after close.
     */
    public boolean nextBitmap(Bitmap bitmap) {
        synchronized (this.mLock) {
            if (this.mId != 0) {
                return MediaDecoderNativeWrapper.nextBitmap(this.mId, bitmap);
            }
            return false;
        }
    }

    public void seekByTime(long time) {
        synchronized (this.mLock) {
            if (this.mId != 0) {
                MediaDecoderNativeWrapper.seekByTime(this.mId, time);
            }
        }
    }

    static {
        // Runs at class load and reads the context and so loader handler from VideoProcessorSDK. A
        // missing context there fails here.
        EditorSdk2Utils.initJni(VideoProcessorSDK.getContext().getAppContext(), VideoProcessorSDK.sEditorSDKSoLoaderHandler, null);
    }

    private boolean toBuffer(VideoBuffer buffer, OnBuildListener callback) {
        synchronized (this.mLock) {
            if (this.mId == 0) {
                return false;
            } else if (buffer instanceof NativeBuffer) {
                // NativeBuffer targets are filled entirely in native code, with progress reported
                // through ProgressChangedWrap.
                return MediaDecoderNativeWrapper.toBuffer(this.mId, buffer.getId(), callback != null ? new ProgressChangedWrap(callback) : null);
            } else {
                // One ARGB bitmap at the buffer's size is reused for every decoded frame.
                Bitmap bitmap = Bitmap.createBitmap(buffer.getWidth(), buffer.getHeight(), Bitmap.Config.ARGB_8888);
                int delay = getDelay();
                // Estimates the frame count as duration divided by delay; for example, duration
                // 2000 with delay 100 gives 20. A delay of 0 gives 1.
                int max = delay > 0 ? (int) (getDuration() / ((long) delay)) : 1;
                int i = 0;
                while (nextBitmap(bitmap)) {
                    buffer.addBitmap(bitmap, 0, false);
                    if (callback != null) {
                        i++;
                        // Progress is capped at max because the estimate can undercount. A true
                        // return from the callback aborts the decode, returning false without
                        // flushing.
                        if (callback.onProgressChanged(Math.min(i, max), max)) {
                            return false;
                        }
                    }
                }
                buffer.flush(null);
                return true;
            }
        }
    }

    public VideoBuffer toBuffer(OnBuildListener callback) throws IOException {
        VideoBuffer videoBuffer = null;
        JpegBuffer jpegBuffer;
        synchronized (this.mLock) {
            if (this.mId == 0) {
                return null;
            }
            int width = getWidth();
            int height = getHeight();
            // Scales the longer side down to the limit while keeping the aspect ratio. For
            // example, 1920x1080 with a limit of 960 gives rate 0.5 and an output of 960x540.
            // Fractions are truncated by the int cast.
            if (this.mSizeLimit > 0 && Math.max(width, height) > this.mSizeLimit) {
                float rate = ((float) this.mSizeLimit) / ((float) Math.max(width, height));
                width = (int) (((float) width) * rate);
                height = (int) (((float) height) * rate);
            }
            jpegBuffer = new JpegBuffer(width, height);
            // On failure or cancellation the JpegBuffer is closed and null is returned. The caller
            // owns a returned buffer and must close it.
            if (!toBuffer(jpegBuffer, callback)) {
                jpegBuffer.close();
            } else {
                jpegBuffer.flush(null);
                videoBuffer = jpegBuffer;
            }
        }
        return videoBuffer;
    }
}
