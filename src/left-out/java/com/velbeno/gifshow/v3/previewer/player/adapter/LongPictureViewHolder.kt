/*
 * Shows one edited picture, possibly a tall one, by building a Fresco request for its final file
 * with a postprocessor always attached. A request listener posts mBindRunnable whenever the
 * pipeline fails with a pool size violation, and onUnBind removes any such post still queued. When
 * the final image is set, its static bitmap is saved as the placeholder for that file path, so a
 * later bind of the same path starts from it with no fade. The view's aspect ratio comes from the
 * stored final picture size unless the item is a single image.
 */
package com.velbeno.gifshow.v3.previewer.player.adapter

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScaleTypeDrawable
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImageInfo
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
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.v3.previewer.player.widget.SimpleRequestListener
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.io.FileUtils
import java.io.File
import java.util.concurrent.Semaphore

private const val TAG = "LongPictureViewHolder"

class LongPictureViewHolder(
    itemview: View,
    manager: BitmapFilterRendererManager,
    concurrentProcessingSemaphore: Semaphore,
    picturesRecyclerViewConfig: PicturesRecyclerViewConfig
) : PictureViewHolder(itemview, manager, concurrentProcessingSemaphore, picturesRecyclerViewConfig) {

    private val mPreviewImage = itemview.findViewById<KwaiImageView>(R.id.icon)

    override fun onBind(editorPictureData: EditorPictureData, position: Int) {
        super.onBind(editorPictureData, position)
        mEditorPictureData = editorPictureData
        val imageFile = File(mEditorPictureData.mFinalPictureFilePath)
        if (FileUtils.isValidFile(imageFile)) {
            val builder =
                ImageRequestBuilder.newBuilderWithSource(SafetyUriCalls.getUriFromFile(imageFile))
            builder.resizeOptions = resizeOptions
            // Unlike AtlasSingleBitmapCacheViewHolder, both branches set a postprocessor: the
            // filter one when editor data needs it, otherwise one made from the path and the final
            // picture size.
            if (mEditorPictureData.mEditorSdkPictureData.needPostProcessor()) {
                builder.postprocessor = NewFilterProcessor(
                    bitmapFilterRendererManager,
                    concurrentProcessingSemaphore,
                    mEditorPictureData.mEditorSdkPictureData,
                    imageFile.absolutePath
                )
            } else {
                builder.postprocessor = NewFilterProcessor.createWithFile(
                    imageFile.absolutePath,
                    mEditorPictureData.mEditorSdkPictureData.finalPictureSize
                )
            }

            builder.requestListener = object : SimpleRequestListener() {
                override fun onRequestFailure(
                    request: ImageRequest?,
                    requestId: String?,
                    throwable: Throwable?,
                    isPrefetch: Boolean
                ) {
                    super.onRequestFailure(request, requestId, throwable, isPrefetch)
                    // Only pool size violations are retried, by posting mBindRunnable to the view;
                    // other failures just reach the super listener.
                    if (throwable is BasePool.PoolSizeViolationException) {
                        mPreviewImage.post(mBindRunnable)
                        Log.i(TAG, "onRequestFailure retry")
                    }
                }
            }

            // Kept as a builder until the listener below is set; build() at the end creates the
            // controller with the request and the listener.
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(mPreviewImage.getController())
                .setImageRequest(builder.build())

            val placeHolderDrawable =
                EditorProcessorPlaceHolders.getInstance().getPlaceHolderDrawable(imageFile.absolutePath)
            if (placeHolderDrawable != null) {
                // Placeholder saved by an earlier bind of the same path, shown with a zero fade so
                // the switch to the real image is immediate.
                mPreviewImage.setPlaceHolderImage(ScaleTypeDrawable(placeHolderDrawable, ScalingUtils.ScaleType.c))
                mPreviewImage.hierarchy.fadeDuration = 0
            }

            // The height check avoids dividing by zero. Example: a final size of 1080 by 2400
            // gives a ratio of 0.45; single images keep the view's current ratio.
            if (mEditorPictureData.mEditorSdkPictureData.finalPictureSize.height > 0
                && !mEditorPictureData.mIsSingleImage
            ) {
                mPreviewImage.aspectRatio =
                    mEditorPictureData.mEditorSdkPictureData.finalPictureSize.run { width * 1.0f / height }
            }

            controller.setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    super.onFinalImageSet(id, imageInfo, animatable)
                    if (imageInfo != null) {
                        showPreviewInfo(
                            imageInfo.getWidth(), imageInfo.getHeight(),
                            editorPictureData.mEditorSdkPictureData.debugInfo
                        )
                        // Only static bitmaps are saved; the save is wrapped so a failure is
                        // reported and the performance timer below is still stopped.
                        if (imageInfo is CloseableStaticBitmap) {
                            try {
                                imageInfo.underlyingBitmap?.apply {
                                    EditorProcessorPlaceHolders.getInstance()
                                        .savePlaceHolder(imageFile.absolutePath, this)
                                }
                            } catch (e: Exception) {
                                ExceptionHandler.handleCaughtException(e)
                            }
                        }
                    }
                    // Runs on every final image set, even when imageInfo is null.
                    PostPerformanceStatics.getInstance()
                        .stop("OPEN_EDIT")

                }
            })
            mPreviewImage.controller = controller.build()
        } else {
            // Invalid file: the view's content is cleared and no request is made.
            mPreviewImage.cleanContent()
        }
        // Tagged on both branches, so the view always carries the current picture's editor data.
        mPreviewImage.tag = mEditorPictureData.mEditorSdkPictureData
    }

    /**
     * Makes the item and its image fill the parent's height by changing their existing layout
     * params in place.
     */
    fun setItemMatchParent() {
        itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mPreviewImage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.invalidate()
    }

    override fun onUnBind() {
        super.onUnBind()
        // Drops a retry posted by onRequestFailure so it cannot rebind this holder after unbind.
        mPreviewImage.removeCallbacks(mBindRunnable)
    }
}
