/*
 * Binds one picture item of a preview list to its image view. When the final picture file is not
 * valid, it shows a fixed failure drawable. Otherwise it builds a Fresco request with resize
 * options and a filter postprocessor, and loads it through a supplier that first looks in the
 * shared EditorNewFilterBitmapCache under the postprocessor's cache key. A request listener posts
 * mBindRunnable again after a pool size failure and hands successful requests to the cache on the
 * UI thread. A controller listener reports the image size, saves a placeholder bitmap and stops
 * the OPEN_EDIT timing, and onUnBind removes any pending mBindRunnable post.
 */
package com.velbeno.gifshow.v3.previewer.player.adapter

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.imagepipeline.memory.BasePool
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.gifshow.performance.PostPerformanceStatics
import com.velbeno.gifshow.player.photos.NewFilterProcessor
import com.velbeno.gifshow.v3.editor.EditorProcessorPlaceHolders
import com.velbeno.gifshow.v3.previewer.player.data.EditorNewFilterBitmapCache
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.v3.previewer.player.data.KwaiRef
import com.velbeno.gifshow.v3.previewer.player.widget.SimpleRequestListener
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.Utils
import com.velbeno.utility.io.FileUtils
import com.facebook.common.internal.Supplier
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import g.k.e.SimpleDataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScaleTypeDrawable
import com.facebook.drawee.drawable.ScalingUtils
import g.k.g.f.GenericDraweeHierarchyBuilder
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import g.k.j.j.ImageInfo
import app.popup.util.PopupUtils
import java.io.File
import java.util.concurrent.Semaphore

/**
 * Log tag for every message written by this holder.
 */
private const val TAG = "AtlasPictureViewHolder"

/**
 * The renderer manager, semaphore and config go to PictureViewHolder; the click listener and
 * bitmap cache are kept here for onBind.
 */
public class AtlasMultipleBitmapCacheViewHolder(
    itemViews: View,
    bitmapFilterRendererManager: BitmapFilterRendererManager?,
    concurrentProcessingSemaphore: Semaphore,
    picturesRecyclerViewConfig: PicturesRecyclerViewConfig,
    clickListener: View.OnClickListener? = null,
    editorNewFilterBitmapCache: EditorNewFilterBitmapCache,
    currentPositionRef: KwaiRef<Int>
) : PictureViewHolder(itemViews, bitmapFilterRendererManager, concurrentProcessingSemaphore, picturesRecyclerViewConfig) {

    val itemViews: View = itemViews
    val clickListener: View.OnClickListener? = clickListener
    val editorNewFilterBitmapCache: EditorNewFilterBitmapCache = editorNewFilterBitmapCache
    val currentPositionRef: KwaiRef<Int> = currentPositionRef
    /**
     * Looked up once at construction; every bind and unbind works on this view.
     */
    var mPreviewImage: KwaiImageView = itemViews.findViewById(R.id.icon)

    /**
     * The base onBind runs first because mEditorPictureData is read right after it to get the file
     * path and filter data.
     */
    public override fun onBind(editorPictureData: EditorPictureData, position: Int) {
        super.onBind(editorPictureData, position)
        val filePath = mEditorPictureData.mFinalPictureFilePath
        val imageFile = File(filePath)
        // An invalid file only gets the failure drawable and a new hierarchy, so no request, cache
        // lookup or listener is set up.
        if (!FileUtils.isValidFile(imageFile)) {
            mPreviewImage.bindResId(R.drawable.message_img_download_fail, 0, 0)
            val resources = PopupUtils.getAppResources()
            val builder = GenericDraweeHierarchyBuilder(resources)
            builder.a(ScalingUtils.ScaleType.e)
            mPreviewImage.hierarchy = builder.a()
        } else {
            // The supplier below captures this builder and adds a request listener to it each time
            // it is asked for a data source.
            val builder = ImageRequestBuilder.a(SafetyUriCalls.getUriFromFile(imageFile))
            builder.a(resizeOptions)
            val filePath = imageFile.absolutePath
            // needPostProcessor picks between a full NewFilterProcessor using the shared renderer
            // manager and semaphore, and a file-based one sized to finalPictureSize; either way,
            // its postprocessorCacheKey is the key for the cache lookup.
            val postprocessor = if (mEditorPictureData.mEditorSdkPictureData.needPostProcessor()) {
                NewFilterProcessor(
                    bitmapFilterRendererManager,
                    concurrentProcessingSemaphore,
                    editorPictureData.mEditorSdkPictureData,
                    filePath
                )
            } else {
                NewFilterProcessor.createWithFile(filePath, mEditorPictureData.mEditorSdkPictureData.finalPictureSize)
            }
            builder.a(postprocessor)
            // Reuses a still valid cached filtered image, otherwise fetches it and caches the result on success.
            val dataSupplier = Supplier<DataSource<CloseableReference<CloseableImage>>> {
                    val cachePair = editorNewFilterBitmapCache.get(postprocessor.postprocessorCacheKey)
                    if (cachePair != null) {
                        if (cachePair.second.r()) {
                            val source = SimpleDataSource.i<CloseableReference<CloseableImage>>()
                            // The data source gets a clone of the CloseableReference, so closing
                            // it releases only that clone and not the reference the cache holds.
                            source.b(cachePair.second.clone())
                            return@Supplier source
                        }
                    }
                    // This point is reached with no entry or with an entry that failed the check
                    // above; only the second case is logged.
                    if (cachePair != null) {
                        Log.i(TAG, "onBind cache invalid")
                    }
                    builder.a(object : SimpleRequestListener() {
                        public override fun onRequestFailure(request: ImageRequest?, requestId: String?, throwable: Throwable?, isPrefetch: Boolean) {
                            super.onRequestFailure(request, requestId, throwable, isPrefetch)
                            // Only a pool size violation is retried, by posting mBindRunnable on
                            // the view; every other failure is left as it is.
                            if (throwable is BasePool.PoolSizeViolationException) {
                                mPreviewImage.post(mBindRunnable)
                                Log.i(TAG, "onRequestFailure retry")
                            }
                        }

                        public override fun onRequestSuccess(request: ImageRequest?, requestId: String?, isPrefetch: Boolean) {
                            // Moves to the UI thread before touching the shared cache, whichever
                            // thread the listener is called on.
                            Utils.runOnUiThread(object : Runnable {
                                public override fun run() {
                                    editorNewFilterBitmapCache.cache(request)
                                }
                            })
                        }
                    })
                    // A full fetch with no caller context; the returned data source is what the
                    // supplier hands to the controller.
                    val dataSource = Fresco.getImagePipeline().fetchDecodedImage(builder.a(), null, ImageRequest.RequestLevel.FULL_FETCH)
                    dataSource
                }
            // Passing the current controller lets Fresco reuse it when a recycled view is bound
            // again.
            val controller = (Fresco.newDraweeControllerBuilder().setOldController(mPreviewImage.controller) as PipelineDraweeControllerBuilder)
                .a(dataSupplier) as PipelineDraweeControllerBuilder
            controller.a(object : BaseControllerListener<ImageInfo>() {
                    public override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        // A null imageInfo skips the size report and placeholder save, but the
                        // timing below is still stopped.
                        if (imageInfo != null) {
                            showPreviewInfo(imageInfo.getWidth(), imageInfo.getHeight(),
                                editorPictureData.mEditorSdkPictureData.debugInfo)
                            if (imageInfo is CloseableBitmap) {
                                try {
                                    val bmp = imageInfo.q()
                                    if (bmp != null) {
                                        EditorProcessorPlaceHolders.getInstance().savePlaceHolder(imageFile.absolutePath, bmp)
                                    }
                                } catch (e: Exception) {
                                    // A failed placeholder save is reported and swallowed, so the
                                    // OPEN_EDIT timing is still stopped.
                                    ExceptionHandler.handleCaughtException(e)
                                }
                            }
                        }
                        PostPerformanceStatics.getInstance().stop("OPEN_EDIT")
                    }
                })
            mPreviewImage.controller = controller.build()
            if (editorPictureData.usePlaceHolder) {
                val placeHolder = EditorProcessorPlaceHolders.getInstance().getPlaceHolderDrawable(imageFile.absolutePath)
                if (placeHolder != null) {
                    mPreviewImage.setPlaceHolderImage(ScaleTypeDrawable(placeHolder, ScalingUtils.ScaleType.c))
                    mPreviewImage.hierarchy.e(0)
                }
                // The placeholder flag is one-shot: it is cleared after the first bind, whether or
                // not a placeholder drawable was found.
                editorPictureData.usePlaceHolder = false
            } else {
                mPreviewImage.hierarchy.d(null)
            }
            mPreviewImage.hierarchy.a(ScalingUtils.ScaleType.c)
        }
        // Runs for both valid and invalid files; a null listener clears any earlier one.
        mPreviewImage.setOnClickListener(clickListener)
    }

    public override fun onUnBind() {
        super.onUnBind()
        // Removes a retry posted by the failure listener, so it cannot rebind the view after this
        // item is unbound.
        mPreviewImage.removeCallbacks(mBindRunnable)
    }
}
