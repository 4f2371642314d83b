/*
 * Image pipeline producer that builds a bitmap for a local video file on the supplied executor.
 * produceResults wraps the work in a cancellable runnable. If the request's postprocessor is a
 * LocalVideoPostprocessor with a thumbnail id and modify value and the Hw flag is on, the runnable
 * first asks the HwSdkUtil thumbnail manager. Otherwise it decodes the first frame through
 * getThumbBitmapByDecode. Decoded frames are cached as JPEG files in the disk cache directory, and
 * the static sFileWritingPathSet keeps readers away from files still being written.
 */
package com.velbeno.gifshow.image;

import android.graphics.Bitmap;
import android.provider.MediaStore.Video;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.common.internal.VisibleForTesting;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.producers.StatefulProducerRunnable;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.platform.HwSdkUtil;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import annotation.NotNull;

import cache.DiskCacheDirProvider;
import async.BackgroundExecutor;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class KwaiLocalVideoThumbnailProducer implements Producer<CloseableReference<CloseableImage>> {
    @VisibleForTesting
    public static final String PRODUCER_NAME = "VideoThumbnailProducer";

    @VisibleForTesting
    public static final String CREATED_THUMBNAIL = "createdThumbnail";
    /**
     * Absolute paths of cache files that a background save currently owns. The set is synchronized
     * so readCache and saveCache can check it from different threads, and it is shared by every
     * producer instance.
     */
    public static final Set<String> sFileWritingPathSet = Collections.synchronizedSet(new HashSet<String>());

    public final Executor mExecutor;

    public static final int THUMBNAIL_MICRO_THRESHOLD = 96;
    public static final int THUMBNAIL_DEFAULT_SIZE = 1024;
    public static final int COMPRESS_QUALITY = 98;

    /**
     * MICRO_KIND is chosen only when both preferred dimensions are at most 96; for example, 80x96
     * gives MICRO_KIND and 80x200 gives MINI_KIND.
     */
    public static int calculateKind(ImageRequest imageRequest) {
        return (imageRequest.getPreferredWidth() <= THUMBNAIL_MICRO_THRESHOLD
                && imageRequest.getPreferredHeight() <= THUMBNAIL_MICRO_THRESHOLD)
                ? Video.Thumbnails.MICRO_KIND : Video.Thumbnails.MINI_KIND;
    }

    @NotNull
    public static File getLocalCacheJpgFile(File file, int width, int height) {
        if (FileUtils.isJpgFile(file)) {
            return file;
        } else {
            String cacheFileName = file.getName() + "-" + width + "-" + height + file.getAbsolutePath().hashCode() + ".jpg";
            DiskCacheDirProvider cacheDirProvider = Singleton.get(DiskCacheDirProvider.class);
            String absolutePath = cacheDirProvider.getCacheDirectory();
            return new File(absolutePath, cacheFileName);
        }
    }

    public static Bitmap getThumbBitmapByDecode(@NotNull ImageRequest imageRequest) throws IOException {
        // A positive preferred size is capped at 1024, and anything else becomes 1024; for
        // example, 1920 gives 1024, 300 gives 300 and 0 gives 1024.
        int width = imageRequest.getPreferredWidth() > 0 ? Math.min(imageRequest.getPreferredWidth(), THUMBNAIL_DEFAULT_SIZE) : THUMBNAIL_DEFAULT_SIZE;
        int height = imageRequest.getPreferredHeight() > 0 ? Math.min(imageRequest.getPreferredHeight(), THUMBNAIL_DEFAULT_SIZE) : THUMBNAIL_DEFAULT_SIZE;

        File cacheFile = getLocalCacheJpgFile(imageRequest.getSourceFile(), width, height);
        boolean fromDecode = false;
        // A cache hit skips both the frame extraction and the save.
        Bitmap bitmap = readCache(cacheFile, width, height);
        if (bitmap == null) {
            fromDecode = true;
            bitmap = BitmapUtil.createVideoFirstFrameThumbnail(imageRequest.getSourceFile().getAbsolutePath(), calculateKind(imageRequest));
        }
        if (bitmap == null) {
            return null;
        }
        // Only a freshly extracted bitmap is written, so a cache hit never rewrites its own file.
        if (fromDecode) {
            saveCache(cacheFile, bitmap);
        }
        return bitmap;
    }

    /**
     * Uses the same cache lookup, but if first-frame creation returns null it falls back to
     * getThumbBitmapByDecode, which checks the cache and tries the same creation call once more.
     */
    public static Bitmap getThumbBitmapBySystem(@NotNull ImageRequest imageRequest) throws IOException {
        int width = imageRequest.getPreferredWidth() > 0 ? Math.min(imageRequest.getPreferredWidth(), THUMBNAIL_DEFAULT_SIZE) : THUMBNAIL_DEFAULT_SIZE;
        int height = imageRequest.getPreferredHeight() > 0 ? Math.min(imageRequest.getPreferredHeight(), THUMBNAIL_DEFAULT_SIZE) : THUMBNAIL_DEFAULT_SIZE;

        File cacheFile = getLocalCacheJpgFile(imageRequest.getSourceFile(), width, height);
        Bitmap bitmap = readCache(cacheFile, width, height);
        if (bitmap == null) {
            bitmap = BitmapUtil.createVideoFirstFrameThumbnail(imageRequest.getSourceFile().getAbsolutePath(), calculateKind(imageRequest));
            if (bitmap == null) {
                return getThumbBitmapByDecode(imageRequest);
            }
            saveCache(cacheFile, bitmap);
        }
        return bitmap;
    }

    public static Bitmap readCache(File cacheFile, int width, int height) {
        // Returns null while a background save holds the path, so a partly written JPEG is never
        // decoded.
        if (sFileWritingPathSet.contains(cacheFile.getAbsolutePath()) || !cacheFile.exists()) {// still being written or not cached
            return null;
        }
        return BitmapUtil.decodeFile(cacheFile.getAbsolutePath(), width, height, false);
    }

    public static void saveCache(File cacheFile, Bitmap bitmap) {
        // add returns false when another save already holds this path, so only one writer runs for
        // each file.
        if (!sFileWritingPathSet.add(cacheFile.getAbsolutePath())) {
            return;
        }
        // The task writes a mutable copy, so the caller's bitmap stays with the caller. If copying
        // fails, the path is released so a later save can try again.
        final Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), true);
        if (copyBitmap == null) {
            sFileWritingPathSet.remove(cacheFile.getAbsolutePath());
            return;
        }
        sFileWritingPathSet.add(cacheFile.getAbsolutePath());
        BackgroundExecutor.execute(() -> {
            // The write is skipped for a recycled copy, and an IllegalStateException from the
            // write is ignored. Either way the copy is recycled and the path released, after which
            // readCache can use the file.
            if (!copyBitmap.isRecycled()) {
                try {
                    BitmapUtil.saveBitmapFile(copyBitmap, cacheFile.getAbsolutePath(), COMPRESS_QUALITY);
                } catch (IllegalStateException ignored) {
                }
            }
            copyBitmap.recycle();
            sFileWritingPathSet.remove(cacheFile.getAbsolutePath());
        });
    }

    public final boolean mIsHwSdkEnable;

    public final boolean mDisableSystemThumbnail;

    public KwaiLocalVideoThumbnailProducer(Executor executor, boolean disableSystemThumbnail, boolean isHwSdkEnable) {
        mExecutor = executor;
        mDisableSystemThumbnail = disableSystemThumbnail;
        mIsHwSdkEnable = isHwSdkEnable;
    }

    @Override
    public void produceResults(final Consumer<CloseableReference<CloseableImage>> consumer, final ProducerContext context) {
        final ProducerListener listener = context.getListener();
        final String requestId = context.getId();
        final ImageRequest imageRequest = context.getImageRequest();
        // getResult runs on mExecutor, and disposeResult closes references through closeSafely,
        // which accepts null.
        final StatefulProducerRunnable<CloseableReference<CloseableImage>> cancellableProducerRunnable =
                new StatefulProducerRunnable<CloseableReference<CloseableImage>>(consumer, listener, PRODUCER_NAME, requestId) {
                    @Override
                    public Map<String, String> getExtraMapOnSuccess(CloseableReference<CloseableImage> result) {
                        // The extra map reports "true" or "false" depending on whether a result
                        // was produced.
                        return ImmutableMap.of(CREATED_THUMBNAIL, String.valueOf(result != null));
                    }

                    @Override
                    public void disposeResult(CloseableReference<CloseableImage> result) {
                        CloseableReference.closeSafely(result);
                    }

                    @Override
                    public CloseableReference<CloseableImage> getResult() throws IOException {
                        Bitmap bitmap = null;
                        LocalVideoPostprocessor localVideoPostprocessor = null;
                        if (imageRequest != null) {
                            Postprocessor postprocessor = imageRequest.getPostprocessor();
                            if (postprocessor instanceof LocalVideoPostprocessor) {
                                localVideoPostprocessor = (LocalVideoPostprocessor) postprocessor;
                                // Lets a subclass stop the request before any work starts; the
                                // base class always returns false, and returning true yields a
                                // null result.
                                if (localVideoPostprocessor.interrupt()) {
                                    return null;
                                }
                            }
                            if (localVideoPostprocessor != null) {
                                // The stamp is taken before the Hw attempt, so the duration given
                                // to onDecodeFinish covers both that attempt and the decode
                                // fallback.
                                localVideoPostprocessor.mDecodeBegin = CommonUtil.now();
                            }

                            if (localVideoPostprocessor != null) {
                                Long thumbnailId = localVideoPostprocessor.mThumbnailId;
                                if (thumbnailId != null) {
                                    Long modify = localVideoPostprocessor.mModify;
                                    // The Hw path runs only when the flag is set, the manager is
                                    // non-null, and both thumbnailId and modify are non-null;
                                    // thumbnailId is narrowed to int.
                                    if (mIsHwSdkEnable && HwSdkUtil.getHwPerfThumbnailManager() != null && modify != null) {
                                        try {
                                            bitmap = HwSdkUtil.getHwPerfThumbnailManager().getThumbnail(thumbnailId.intValue(),
                                                    localVideoPostprocessor.mModify,
                                                    3,
                                                    2, null);
                                        } catch (Exception ignored) {
                                            // A failure is reported as a caught exception and
                                            // leaves bitmap null, so the decode fallback below
                                            // still runs.
                                            Throwable t = new Throwable("Hw super sdk load video thumbnail fail");
                                            Bugly.postCatchedException(t);
                                        }
                                    }
                                }
                            }
                            if (bitmap == null) {
                                // Logged whenever no bitmap came from the Hw path, including when
                                // that path was never tried.
                                Log.e(PRODUCER_NAME, imageRequest.getSourceFile().getAbsolutePath() + " failed");
                                bitmap = getThumbBitmapByDecode(imageRequest);
                            }

                            if (localVideoPostprocessor != null) {
                                // Receives the bitmap, which may be null, together with the time
                                // elapsed since mDecodeBegin.
                                localVideoPostprocessor.onDecodeFinish(bitmap,
                                        CommonUtil.since(localVideoPostprocessor.mDecodeBegin));
                            }
                        }

                        // A null request or a missing bitmap yields a null result. Otherwise the
                        // bitmap is wrapped at full quality with rotation 0 and released through
                        // SimpleBitmapReleaser when the reference closes.
                        return bitmap == null ? null : CloseableReference.<CloseableImage>of(
                                new CloseableStaticBitmap(bitmap,
                                        SimpleBitmapReleaser.getInstance(),
                                        ImmutableQualityInfo.FULL_QUALITY,
                                        0));
                    }
                };

        // Pipeline cancellation cancels the runnable; if it has not started yet, getResult does
        // not run.
        context.addCallbacks(
                new BaseProducerContextCallbacks() {
                    @Override
                    public void onCancellationRequested() {
                        cancellableProducerRunnable.cancel();
                    }
                });

        mExecutor.execute(cancellableProducerRunnable);
    }

    /**
     * Carries the Hw lookup keys and two hooks, interrupt and onDecodeFinish, which subclasses can
     * override; the producer recognises it when it is set as the request's postprocessor.
     */
    public static class LocalVideoPostprocessor extends BasePostprocessor {

        public final Long mModify;

        public final Long mThumbnailId;

        /**
         * Set by the producer just before it fetches the bitmap, and used to compute the duration
         * passed to onDecodeFinish.
         */
        public long mDecodeBegin;

        public LocalVideoPostprocessor(Long thumbnailId, Long modify) {
            mThumbnailId = thumbnailId;
            mModify = modify;
        }

        public boolean interrupt() {
            return false;
        }

        public void onDecodeFinish(Bitmap bitmap, long decodeDuration) {
            //do nothing
        }
    }

}
