/*
 * Shows one edited picture and covers page switches with a bitmap shared across holders. onBind
 * builds a Fresco request for the final picture file, adds a filter postprocessor when needed, and
 * wraps the request in a data source supplier. Each time the controller asks that supplier for
 * data, it checks the shared position: if another page holds it, the shared cached bitmap is shown
 * in a temp ImageView. The supplier then claims the position and starts the fetch. A result that
 * still matches the shared position is copied into cachedBitmapRef for the next switch, and the
 * temp image is hidden 200 ms later; holders given the same two refs read and write the same
 * values.
 */
package com.velbeno.gifshow.v3.previewer.player.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import com.facebook.common.internal.Supplier
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScaleTypeDrawable
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.player.photos.NewFilterProcessor
import com.velbeno.gifshow.v3.editor.EditorProcessorPlaceHolders
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.v3.previewer.player.data.KwaiRef
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.io.FileUtils
import com.facebook.common.executors.UiThreadImmediateExecutorService as j_2
import app.popup.util.PopupUtils
import java.io.File
import java.util.concurrent.Semaphore

private const val TAG = "AtlasSingleBitmapCacheViewHolder"
/**
 * Delay in milliseconds between a result (current or stale) and hiding the temp image, so the
 * overlay stays briefly after the new image arrives.
 */
private const val REQUEST_SUCCESS_TO_SHOW_TIME = 200L


class AtlasSingleBitmapCacheViewHolder(
    itemView: View,
    manager: BitmapFilterRendererManager,
    concurrentProcessingSemaphore: Semaphore,
    picturesRecyclerViewConfig: PicturesRecyclerViewConfig,
    private val clickListener: View.OnClickListener? = null,
    private val cachedBitmapRef: KwaiRef<Bitmap>,
    private val currentPositionRef: KwaiRef<Int>
) : PictureViewHolder(itemView, manager, concurrentProcessingSemaphore, picturesRecyclerViewConfig) {

    private val mPreviewImage = itemView.findViewById<KwaiImageView>(R.id.icon)
    /**
     * Overlay for the shared cached bitmap while a fetch runs; it is hidden after each result, at
     * once on failure, and on unbind.
     */
    private val mPreviewTempImage = itemView.findViewById<ImageView>(R.id.preview_temp_image)

    /**
     * Returns true only when the bitmap is non-null and not recycled; a null or recycled bitmap
     * leaves the previously cached value in the ref untouched.
     */
    private fun cacheBitmap(bitmap: Bitmap?): Boolean {
        var cached = false
        if (bitmap != null) {
            if (!bitmap.isRecycled) {
                // The caller closes the pipeline reference right after this returns, so the ref
                // keeps what Bitmap.createBitmap gives back, not that reference.
                cachedBitmapRef.value = Bitmap.createBitmap(bitmap)
                Log.i(TAG, "cacheBitmap cached bitmap not recycled")
                cached = true
            }
            Log.i(TAG, "cacheBitmap has cached bitmap")
        }
        return cached
    }


    override fun onBind(editorPictureData: EditorPictureData, position: Int) {
        super.onBind(editorPictureData, position)
        val originFilePath = File(mEditorPictureData.mFinalPictureFilePath)
        // A missing or invalid file skips the request entirely and takes the failure drawable
        // branch below.
        if (FileUtils.isValidFile(originFilePath)) {
            val builder =
                ImageRequestBuilder.newBuilderWithSource(SafetyUriCalls.getUriFromFile(originFilePath))
            builder.resizeOptions = resizeOptions
            // The filter postprocessor is attached only when the picture's editor data asks for
            // one; otherwise the file is decoded with just resizeOptions.
            if (mEditorPictureData.mEditorSdkPictureData.needPostProcessor()) {
                builder.postprocessor = NewFilterProcessor(
                    bitmapFilterRendererManager,
                    concurrentProcessingSemaphore,
                    editorPictureData.mEditorSdkPictureData,
                    originFilePath.absolutePath
                )
            }

            // A supplier rather than a plain request, so the position check and temp image run
            // whenever the controller asks for a data source, not once at bind time.
            val dataSourceSupplier = object : Supplier<DataSource<CloseableReference<CloseableImage>>> {
                override fun get(): DataSource<CloseableReference<CloseableImage>> {
                    // While switching pages, keep showing the last cached bitmap until the new image arrives
                    val tempPosition = currentPositionRef.value
                    // Example: the shared position is 3 and this holder binds 4, so the bitmap
                    // cached from page 3 is shown on top until page 4 loads; a null position also
                    // counts as a change.
                    if (tempPosition == null || tempPosition != position) {
                        val cachedBitmap = cachedBitmapRef.value
                        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
                            mPreviewTempImage.visibility = View.VISIBLE
                            mPreviewTempImage.setImageBitmap(cachedBitmap)
                            Log.i(TAG, "onBind mBeforeCachedBitmap show")
                        }
                    }
                    // Claiming the position here makes any earlier fetch for another position
                    // count as stale when its result arrives.
                    currentPositionRef.value = position

                    val dataSource = Fresco.getImagePipeline().fetchDecodedImage(builder.build(), null)
                    // Subscriber callbacks run on the UI thread immediate executor, so they touch
                    // the views directly.
                    dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                        // Forwards every result straight to onNewResultImpl, which closes the
                        // result reference itself.
                        override fun onNewResult(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                            onNewResultImpl(dataSource)
                        }

                        override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                            // Re-read at result time, since another holder's supplier may have
                            // claimed the position after this fetch started.
                            val tempPosition = currentPositionRef.value
                            // A newer fetch has changed the current position. A stale result
                            // does not replace the cached bitmap; it only hides this holder's temp image.
                            if (tempPosition == null || tempPosition != position) {
                                // Example: holder 4 fetches, then holder 5 sets the position to 5;
                                // holder 4's result is dropped and only its temp image is hidden
                                // after 200 ms.
                                mPreviewImage.postDelayed({
                                    mPreviewTempImage.visibility = View.GONE
                                }, REQUEST_SUCCESS_TO_SHOW_TIME)
                                return
                            }

                            // A null result caches nothing, but the temp image is still hidden
                            // below.
                            val closeableRef = dataSource?.result
                            if (closeableRef != null) {
                                try {
                                    val closeableImage = closeableRef.get()
                                    if (closeableImage != null) {
                                        cacheBitmap((closeableImage as CloseableBitmap).underlyingBitmap)
                                    }
                                } finally {
                                    // Closed in finally so the pipeline reference is released even
                                    // if caching throws.
                                    CloseableReference.closeSafely(closeableRef)
                                }
                            }
                            mPreviewImage.postDelayed({
                                mPreviewTempImage.visibility = View.GONE
                            }, REQUEST_SUCCESS_TO_SHOW_TIME)
                        }

                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                            // On failure the overlay is hidden at once, with no delay and no
                            // change to the cache.
                            mPreviewTempImage.visibility = View.GONE
                        }
                    }, j_2.getInstance())

                    return dataSource
                }
            }
            // The listener only reports the final image size and debug info; position and caching
            // logic all live in the supplier above.
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(mPreviewImage.getController())
                .setDataSourceSupplier(dataSourceSupplier)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        if (imageInfo != null) {
                            showPreviewInfo(
                                imageInfo.getWidth(), imageInfo.getHeight(),
                                editorPictureData.mEditorSdkPictureData.debugInfo
                            )
                        }
                    }
                })
                .build()
            mPreviewImage.controller = controller

            // A placeholder saved for this path, as LongPictureViewHolder does after each final
            // image, is shown with no fade.
            val placeHolderDrawable =
                EditorProcessorPlaceHolders.getInstance().getPlaceHolderDrawable(originFilePath.absolutePath)
            if (placeHolderDrawable != null) {
                mPreviewImage.setPlaceHolderImage(ScaleTypeDrawable(placeHolderDrawable, ScalingUtils.ScaleType.c))
                mPreviewImage.hierarchy.fadeDuration = 0
            }
        } else {
            // Invalid file: bind the failure drawable and replace the hierarchy with one built
            // fresh from the app resources.
            mPreviewImage.bindResId(R.drawable.message_img_download_fail, 0, 0)
            val hierarchyBuilder = GenericDraweeHierarchyBuilder(PopupUtils.getResources())
            hierarchyBuilder.a(ScalingUtils.ScaleType.e)
            mPreviewImage.hierarchy = hierarchyBuilder.build()
        }
        // Set on both branches, so a null clickListener clears any listener left on a reused view.
        mPreviewImage.setOnClickListener(clickListener)
    }

    override fun onUnBind() {
        super.onUnBind()
        // Hides the overlay so a recycled holder does not keep showing another page's cached
        // bitmap.
        mPreviewTempImage.visibility = View.GONE
    }
}
