/*
 * Static helpers around the Fresco image pipeline that fetch decoded images, turn them into
 * bitmaps or drawables, put them on ImageViews and save them as JPEG or PNG files. Most fetches
 * subscribe on AsyncTask.THREAD_POOL_EXECUTOR, and DataSubscriberWrapper converts the final result
 * into a Drawable through createDrawable before posting callbacks to the main looper.
 * bindImageView with a request, bindImageViewWithRequests and saveImage all build on fetchImage.
 * saveImage passes the fetched drawable to handleFetchImage, which writes the file through
 * saveToFile on the ASYNC scheduler and reports the outcome on the main thread. Bitmaps handed out
 * are mostly fresh copies, so they stay usable after the pipeline reference is closed.
 */
package com.velbeno.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.image.utils.FileUtils;
import com.velbeno.image.utils.LocaleUSUtil;
import com.velbeno.image.utils.TextUtils;
import com.velbeno.image.utils.Utils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import g.k.g.e.h_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FrescoUtils {
    /**
     * Passed to Bitmap.compress by handleFetchImage. It is on the 0–100 scale, and Android ignores
     * it for PNG output.
     */
    public static final int QUALITY = 85;
    /**
     * RxJava scheduler over a shared thread pool. handleFetchImage runs its bitmap compression and
     * file write here. The field is public and not final, so callers can swap it.
     */
    public static Scheduler ASYNC = Schedulers.from(KwaiThreadPoolExecutor.getInstance());

    /**
     * Shows the placeholder at once if one is given, then decodes uri on the AsyncTask pool. A
     * copy of the result goes onto the view through the UI thread. On failure nothing is set, so
     * the placeholder or earlier image stays.
     */
    public static void bindImageView(@NonNull final ImageView imageView, @NonNull Uri uri, Drawable placeholder) {
        if(placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                try {
                    if(bitmap != null) {
                        // The pipeline recycles its bitmap, so the view gets a copy
                        final Bitmap copy = Bitmap.createBitmap(bitmap);
                        Utils.runOnUiThread(() -> {
                            imageView.setImageBitmap(copy);
                        });
                    }
                } catch (Throwable throwable) {
                    // Errors while copying, such as running out of memory, are printed, and the
                    // view keeps whatever it showed before.
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Starts all requests at once, and the first one to complete wins. The callback and the view
     * are updated once, later completions are dropped, and progress is forwarded from a single
     * request. Every inner callback arrives through DataSubscriberWrapper's main-looper handler,
     * so these checks never run concurrently.
     */
    public static void bindImageViewWithRequests(final ImageView imageView, ImageRequest[] imageRequests,
                                                 Drawable placeHolder, final ImageCallback callback) {
        if(placeHolder != null) {
            imageView.setImageDrawable(placeHolder);
        }
        // Set by the first onCompleted from any request. After that, both progress and completion
        // from the other requests are ignored.
        final AtomicBoolean hasDone = new AtomicBoolean(false);
        // Holds the hashCode of the request whose progress is relayed, or -1 before any progress
        // arrives. Example: if A reports 0.2 first, firstCallback becomes A's hash, B's later 0.5
        // is dropped, and A's 0.6 is forwarded.
        final AtomicInteger firstCallback = new AtomicInteger(-1);
        for (final ImageRequest imageRequest : imageRequests) {
            fetchImage(imageRequest, new ImageCallback() {
                @Override
                public void onProgress(float progress) {
                    if((callback!=null) && (firstCallback.get() == -1 || firstCallback.get() == imageRequest.hashCode())
                            && !hasDone.get()) {
                        firstCallback.set(imageRequest.hashCode());
                        callback.onProgress(progress);
                    }
                }

                @Override
                public void onCompleted(final Drawable drawable) {
                    if(hasDone.get()){
                        return;
                    }
                    hasDone.set(true);
                    if(callback != null){
                        callback.onCompleted(drawable);
                    }
                    // 只有在成功得到image时才更新控件的drawable
                    if(drawable != null) {
                        h_2 drawable1 = new h_2(new Drawable[]{drawable});
                        drawable1.f(300);
                        imageView.setImageDrawable(drawable1);
                    }
                }
            });
        }
    }

    /**
     * DataSubscriberWrapper relays progress and then the final drawable, or null on failure, to
     * callback on the main thread. callback may be null.
     */
    public static void fetchImage(ImageRequest imageRequest, ImageCallback callback) {
       Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
                .subscribe(new DataSubscriberWrapper(callback), AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Emits a copy of the decoded bitmap and switches to the main thread before calling
     * onCompletedBitmap. The returned Disposable lets the caller stop delivery. If the fetch fails
     * nothing is emitted, so callback is not called.
     */
    public static Disposable fetchImageAsync(@NonNull final ImageRequest imageRequest,
                                             @NonNull final ImageCallback callback) {
        return Observable.<Bitmap>create(emitter -> {
            Fresco.getImagePipeline()
                    .fetchDecodedImage(imageRequest, null).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }

                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    // The pipeline recycles its bitmap once this returns, so a copy is emitted
                    emitter.onNext(bitmap != null ? Bitmap.createBitmap(bitmap) : null);
                }
            }, AsyncTask.THREAD_POOL_EXECUTOR);
        }).observeOn(AndroidSchedulers.mainThread())
          .subscribe(bitmap -> {callback.onCompletedBitmap(bitmap);}, Functions.d());
    }

    /**
     * Same delivery as fetchImage, but the lookup is limited to Fresco's bitmap memory cache and
     * never reaches disk or network.
     */
    public static void fetchImageFromCache(ImageRequest imageRequest, ImageCallback callback) {
        Fresco.getImagePipeline().fetchImageFromBitmapCache(imageRequest, null).subscribe(new DataSubscriberWrapper(callback)
                , AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Adapts Fresco data-source events to ImageCallback. Conversion to a Drawable happens on the
     * executor given to subscribe, and every callback is handed to the main thread through
     * mHandler. Each posted runnable checks mCallback, since it may be null.
     */
    static class DataSubscriberWrapper extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

        /**
         * One handler per wrapper, bound to the main looper. This is why callbacks from fetchImage
         * run on the UI thread.
         */
        public final Handler mHandler = new Handler(Looper.getMainLooper());

        public final ImageCallback mCallback;

        public DataSubscriberWrapper(ImageCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mCallback != null) {
                        mCallback.onCompleted(null);
                    }
                }
            });
        }


        @Override
        public void onNewResultImpl(final DataSource<CloseableReference<CloseableImage>> dataSource) {
            if(!dataSource.c()){
                return;
            }
            if(dataSource.hasResult()) {
                CloseableReference<CloseableImage> ref = dataSource.getResult();
                try {
                    // createDrawable copies the pixels out while the reference is still open. The
                    // copy stays valid after closeSafely in the finally block.
                    final Drawable drawable = createDrawable(ref);
                    // Completion goes to the front of the main queue, ahead of progress runnables
                    // already queued with post. Because of this, a callback may still receive
                    // onProgress after onCompleted.
                    mHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            if(mCallback != null) {
                                mCallback.onCompleted(drawable);
                            }
                        }
                    });
                } finally {
                    // Releases this subscriber's hold on the decoded image. It runs even when
                    // createDrawable throws, for example on an unrecognized image class.
                    CloseableReference.closeSafely(ref);
                }
            }
        }

        @Override
        public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // The progress value is read when the runnable runs on the main thread, not when the
            // update arrived, so it can be newer than the event that queued it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mCallback != null) {
                        mCallback.onProgress(dataSource.getProgress());
                    }
                }
            });

        }

    }

    /**
     * Copies the bitmap slightly enlarged, falling back to half its size when memory runs short.
     */
    public static Bitmap createBitmap(Bitmap bitmap) {
        try {
            // Example: a 100x80 bitmap gives a 101x81 copy. If that allocation throws, for example
            // with OutOfMemoryError, the result is 50x40 instead.
            return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() + 1, bitmap.getHeight() + 1, false);
        } catch (Throwable throwable) {
            return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        }
    }

    /**
     * The reference must be valid. A static bitmap is copied slightly enlarged, and an animated
     * image becomes its first frame at half size. Any other image type throws
     * UnsupportedOperationException. In the animated case the drawable wraps null if
     * tryCreateBitmap gave up.
     */
    public static Drawable createDrawable(CloseableReference<CloseableImage> ref) {
        Preconditions.b(CloseableReference.isValid(ref));
        CloseableImage image = ref.get();
        if(image instanceof CloseableStaticBitmap) {
            CloseableStaticBitmap bitmapImage = (CloseableStaticBitmap) image;
            return new BitmapDrawable(createBitmap(bitmapImage.getUnderlyingBitmap()));
        } else if(image instanceof CloseableAnimatedImage) {
            return new BitmapDrawable(createBitmap((CloseableAnimatedImage) image));
        } else {
            throw new UnsupportedOperationException("Unrecognized image class: " + image);
        }
    }

    /**
     * Creates an ARGB_8888 bitmap, halving both sides on each failure; null once a side is 1 or less.
     */
    public static Bitmap tryCreateBitmap(int w, int h) {
        // Example: createBitmap(3, 2) fails, then (1, 1) is tried and this check returns null
        // without allocating.
        if(w <= 1 || h <= 1) {
            return null;
        }
        try {
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            // Each retry halves both sides with integer division, so 2000x1000 falls back to
            // 1000x500, then 500x250, and so on.
            return tryCreateBitmap(w / 2, h / 2);
        }
    }

    /**
     * Renders the first frame of the animated image into a half-size bitmap.
     */
    public static Bitmap createBitmap(CloseableAnimatedImage ref) {
        // Frame 0 is obtained before the try, so the finally block always disposes it, even when
        // allocation or rendering throws.
        AnimatedImageFrame frameInfo = ref.getImage().getFrame(0);
        try {
            Bitmap bitmap = tryCreateBitmap(ref.getWidth() / 2, ref.getHeight() / 2);
            if(bitmap != null) {
                // Clears the new bitmap to fully transparent, so areas the frame does not paint
                // stay transparent.
                bitmap.eraseColor(0);
                // Renders the frame scaled to the bitmap's actual size. Example: a 400x300
                // animation gives a 200x150 bitmap, or smaller if allocation fell back.
                frameInfo.renderFrame(bitmap.getWidth(), bitmap.getHeight(), bitmap);
            }
            return bitmap;
        } finally {
            frameInfo.dispose();
        }
    }

    /**
     * Unlike bindImageViewWithRequests, this forwards every progress update unfiltered. The
     * callback's onCompleted runs before the view is updated.
     */
    public static void bindImageView(ImageView imageView, final ImageRequest imageRequest,  Drawable placeHolder, final ImageCallback callback) {
        if(placeHolder != null) {
            imageView.setImageDrawable(placeHolder);
        }
        fetchImage(imageRequest, new ImageCallback() {
            @Override
            public void onProgress(float progress) {
                if(callback != null){
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onCompleted(final Drawable drawable) {
                if(callback != null){
                    callback.onCompleted(drawable);
                }
                // 只有在成功得到image时才更新控件的drawable
                if(drawable != null) {
                    h_2 drawable1 = new h_2(new Drawable[]{drawable});
                    drawable1.f(300);
                    imageView.setImageDrawable(drawable1);
                }
            }
        });
    }

    /**
     * onReuslt receives true only when a bitmap was written and the media-scan broadcast was sent.
     */
    public interface OnSaveImageCallback{
        void onReuslt(boolean isSuccess);
    }
    /**
     * Only a BitmapDrawable yields a bitmap. A null drawable or any other type reports false
     * without touching the file system. The work runs on ASYNC and the result is delivered on the
     * main thread. The subscription is not kept, so it cannot be cancelled.
     */
    public static void handleFetchImage(Context context, Drawable drawable, String  filePath, OnSaveImageCallback callback){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    Bitmap bitmap = null;
                    if (drawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    }

                    if(bitmap != null){
                        saveToFile(bitmap, filePath, FrescoUtils.QUALITY);
                        // Asks the media scanner to index the new file, so gallery-style apps can
                        // see it.
                        context.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(FrescoUtils.ASYNC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if(callback != null){
                            callback.onReuslt(aBoolean);
                        }
                    }
                });
    }

    /**
     * Chains fetchImage into handleFetchImage. A failed fetch delivers a null drawable, so
     * callback receives false.
     */
    public static void saveImage(final Context context, ImageRequest request, final String filePath, final OnSaveImageCallback callback) {
        fetchImage(request, new ImageCallback() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onCompleted(Drawable drawable) {
                handleFetchImage(context, drawable, filePath, callback);
            }
        });
    }

    /**
     * Results are delivered through UiThreadImmediateExecutorService, which runs inline when
     * already on the UI thread and otherwise posts there. Unlike fetchImageAsync, the pipeline's
     * bitmap is passed on without a copy. callback must not be null, because both paths call it
     * directly.
     */
    public static void fetchImg(String URL, final ImageCallback callback) {
        ImageRequest imageRequest = ImageRequest.fromUri(URL);
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest,null)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        callback.onCompletedBitmap(null);
                    }

                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        callback.onCompletedBitmap(bitmap);
                    }

                },UiThreadImmediateExecutorService.getInstance());
    }


    public static void saveToFile(Bitmap bitmap, String filePath, int quality) throws IOException {
        Bitmap.CompressFormat format;
        // The JPEG check is given the upper-cased path, while the PNG check gets the path as
        // written.
        if (FileUtils.isJpgFile(LocaleUSUtil.toUpperCase(filePath))) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (TextUtils.matchFileType(filePath, "png")) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            // Thrown before the stream is opened, so no file is created for an unsupported
            // extension.
            throw new IOException("Unknown file extension");
        }

        // Creates or truncates the target file before compression starts. The finally block closes
        // the stream even if compress throws.
        FileOutputStream fos = new FileOutputStream(filePath);
        try {
            bitmap.compress(format, quality, fos);
        } finally {
            fos.close();
        }
    }

    /**
     * Gets a copy of the bitmap from the bitmap memory cache synchronously, or null if it isn't cached.
     */
    public static Bitmap getBitmapFromCacheSyn(ImageRequest imageRequest) {
        Bitmap result = null;
        // A memory-cache-only lookup whose result is read immediately, without waiting. getResult
        // is null when the image is not cached.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchImageFromBitmapCache(imageRequest, null);
        try {
            CloseableReference<CloseableImage> imageReference = dataSource.getResult();
            if (imageReference == null) {
                return null;
            }
            try {
                CloseableImage image = imageReference.get();
                // Assumes the cached image is a CloseableBitmap, and the cast throws otherwise.
                Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                if (bitmap == null) {
                    return null;
                }
                // The copy is immutable and is made before the reference is closed, so it outlives
                // the cache entry.
                result = bitmap.copy(bitmap.getConfig(), false);
            } finally {
                CloseableReference.closeSafely(imageReference);
            }
        } finally {
            // The outer finally closes the data source on every path, including the early null
            // returns, after the inner finally has closed the image reference.
            dataSource.close();
        }
        return result;
    }
}
