/*
 * Drives the photo crop preview. updateImage loads the picture file into the crop view through an
 * image request, resized to a display-width square and run through a filter postprocessor. While
 * the request runs, it covers the view with either the player's placeholder drawable or a snapshot
 * of the current view, and CropImageControllerListener finishes the load. placeholderEnabled is
 * true after construction and after every onAttach, and is cleared when a load ends. It decides
 * which kind of cover is used and whether the selection box is hidden. animatePadding moves the
 * pictures container between zero padding and the side margin plus push-up height, and two
 * listeners apply and finish that change.
 */
package app.editor.crop.action

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import app.editor.crop.model.picture.EditorPictureHolder
import app.editor.crop2.CropEditorViewModel
import app.ui.base.RootViewHolder
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.player.photos.NewFilterProcessor
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.EditorActivity
import com.velbeno.gifshow.v3.editor.EditorDelegate
import com.velbeno.gifshow.v3.editor.EditorProcessorPlaceHolders
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.widget.EditorCropImageView
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.ViewUtil
import com.velbeno.utility.io.FileUtils
import java.io.File
import java.util.LinkedHashSet

class CropPreviewViewBinder(
    mFragment: Fragment,
    mRootView: View,
    mEditorDelegate: EditorDelegate,
    mCropViewModel: CropEditorViewModel,
    val mViewListeners: LinkedHashSet<EditorViewListener>
) : RootViewHolder(mRootView), EditorViewListener {
    /**
     * Set by CropImageControllerListener and reused across loads; updateImage removes it from the
     * placeholder view so an older load cannot open the panel after a newer request starts.
     */
    var pendingTask: Runnable? = null
    /**
     * Both casts need the delegate context to be an EditorActivity, and the finds need the crop
     * layout to be inflated before construction; otherwise construction throws.
     */
    val filterRendererManager = (mEditorDelegate.context as EditorActivity).bitmapFilterRendererManager
    val cropImageView: EditorCropImageView = (mEditorDelegate.context as Activity).findViewById(R.id.photo_crop_view)
    val picturesContainer: View = (mEditorDelegate.context as Activity).findViewById(R.id.pictures_container)
    val sideMargin = CommonUtil.dimen(R.dimen.dimen_20dp)
    /**
     * Used as the bottom margin for the selection box and placeholder, and as the bottom padding
     * the container animates to; it is smaller in compact mode.
     */
    val pushUpHeight =
        if (mCropViewModel.isCompactMode()) CommonUtil.dimen(R.dimen.editor_push_up_height_crop_small) else CommonUtil.dimen(
            R.dimen.editor_push_up_height_crop
        )
    internal val fragment = mFragment
    /**
     * Reused by captureView only when its size equals the requested capture size; dropped on
     * detach.
     */
    var cachedBitmap: Bitmap? = null
    val editorDelegate = mEditorDelegate
    val cropViewModel = mCropViewModel
    val viewModel get() = cropViewModel
    private val previewParent = editorDelegate.previewView.parent as View
    val enterFinishTask: Runnable = CropPreviewInitRunnable(this)
    /**
     * True until the first final image or failure after construction or attach; while true,
     * updateImage looks up the player's placeholder drawable instead of taking a snapshot.
     */
    var placeholderEnabled = true
    /**
     * Stays null when the fragment has no activity at init, and then requests carry no resize.
     */
    private var resizeOptions: ResizeOptions? = null

    /**
     * 按选框区域截取当前裁剪预览图
     */
    val cropSelection: Bitmap?
        get() {
            // Every read captures the whole crop view at scale 1 and copies out the selection box
            // rect; a box at (20, 40) sized 300x200 yields a 300x200 bitmap, which is also sent to
            // the view model.
            var createBitmap: Bitmap? = null
            val captureView = captureView(cropImageView, 1.0f)
            if (captureView != null) {
                try {
                    val selectionBoxRect = cropImageView.selectionBoxView.selectionBoxRect
                    createBitmap = Bitmap.createBitmap(
                        captureView,
                        (1.0f * selectionBoxRect.left).toInt(),
                        (1.0f * selectionBoxRect.top).toInt(),
                        (1.0f * selectionBoxRect.width()).toInt(),
                        (1.0f * selectionBoxRect.height()).toInt(),
                        null,
                        false
                    )
                    cropViewModel.updateCropBitmap(createBitmap)
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "getCropTmpBitmap error:", e)
                    createBitmap = null
                }
            }
            return createBitmap
        }

    /**
     * 将 view 按 scale 缩放绘制成 Bitmap，失败时返回 null
     */
    private fun captureView(view: View, scale: Float = 1.0f): Bitmap? {
        // A view that has not been laid out has zero size and yields null.
        if (view.width != 0 && view.height != 0) {
            var bitmap: Bitmap?
            try {
                val width: Int = (view.width * scale).toInt()
                val height: Int = (view.height * scale).toInt()
                bitmap = cachedBitmap
                // A 1080x1200 view at scale 0.5 needs 540x600; a cached bitmap of that size is
                // cleared to transparent and reused, and any other size gets a new ARGB_8888
                // bitmap.
                if (bitmap != null && bitmap.width == width && bitmap.height == height) {
                    bitmap.eraseColor(0)
                } else {
                    bitmap = null
                }
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(bitmap!!)
                // The canvas is scaled so the full view draws into the smaller or larger bitmap.
                canvas.scale(scale, scale)
                view.draw(canvas)
            } catch (th: Throwable) {
                bitmap = null
            }
            return bitmap
        }
        return null
    }

    fun hidePicturesContainer() {
        if (picturesContainer?.visibility == View.VISIBLE) {
            picturesContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Property initializers and init blocks run in text order, so these observers are registered
     * before the tab-shown subscription declared below.
     */
    init {
        val activity = fragment.activity
        if (activity != null) {
            val displayWidth = ViewUtil.getDisplayWidth(activity)
            resizeOptions = ResizeOptions(displayWidth, displayWidth)
        }
        cropViewModel.mCurrentCropUIData.observe(fragment, CropActionObserver<Any>(this))
        cropImageView.setAnimatorsListener(CropAnimatorListener(this))
        // The left, top and right margins are the side margin and the bottom is the push-up
        // height, matching the padding the container animates to on entry.
        cropImageView.selectionBoxView.setMarginSide(
            sideMargin.toFloat(),
            sideMargin.toFloat(),
            sideMargin.toFloat(),
            pushUpHeight.toFloat()
        )
        cropImageView.resetButton.setOnClickListener(CropResetClickListener(this))
        cropViewModel.resetButtonData().observe(mFragment, ResetButtonObserver<Any>(this))
    }

    /**
     * Subscribed at construction; onDetach disposes it and onAttach subscribes again. If the
     * subject is null, the value stays null and onAttach never resubscribes.
     */
    private var tabShownDisposable = editorDelegate.tabShownSubject
        ?.subscribe(CropStateConsumer<Any>(this), ErrorLogConsumer)

    fun updateImage(pictureHolder: EditorPictureHolder) {
        val sdkPictureData: EditorPictureData = pictureHolder.editorPictureData
        val imageView = cropImageView.imageView
        val placeholderImageView = cropImageView.placeholderImageView
        val file = File(sdkPictureData.assetSegment.file)
        // A missing or invalid file leaves the view untouched: no request, no listener, and the
        // placeholder flag stays as it was.
        if (FileUtils.isValidFile(file)) {
            Log.i(TAG, "updateImage isValidFile")
            if (placeholderEnabled) {
                Log.d(
                    "CropPreviewViewBinder", "editorPictureData.mFinalPictureFilePath="
                            + sdkPictureData.mFinalPictureFilePath
                )
                // If the player has no placeholder drawable for this path, nothing covers the view
                // while the request loads.
                val preHandlePicByPlayer = EditorProcessorPlaceHolders.getInstance()
                    .getPlaceHolderDrawable(
                        sdkPictureData.mFinalPictureFilePath
                    )
                if (preHandlePicByPlayer != null) {
                    cropImageView.setPlaceHolderMargin(sideMargin, sideMargin, sideMargin, pushUpHeight)
                    placeholderImageView.setImageDrawable(preHandlePicByPlayer)
                    placeholderImageView.visibility = View.VISIBLE
                    Log.i(TAG, "init has placeholderImageView")
                }
            }
            cropImageView.updateImage()
            val builder = ImageRequestBuilder.newBuilderWithSource(SafetyUriCalls.getUriFromFile(file))
            builder.setResizeOptions(resizeOptions)
            // Pictures that need post-processing are rendered through the shared filter renderer;
            // the others are only decoded from the file at their final picture size.
            if (sdkPictureData.mEditorSdkPictureData.needPostProcessor()) {
                builder.setPostprocessor(
                    NewFilterProcessor(
                        filterRendererManager,
                        null,
                        sdkPictureData.mEditorSdkPictureData,
                        file.absolutePath
                    )
                )
            } else {
                builder.setPostprocessor(
                    NewFilterProcessor.createWithFile(
                        file.absolutePath,
                        sdkPictureData.mEditorSdkPictureData.finalPictureSize
                    )
                )
            }
            // Cancels an open task still waiting from the previous load, so it cannot hide the new
            // placeholder early.
            if (pendingTask != null) {
                placeholderImageView.removeCallbacks(pendingTask)
            }
            if (!cropViewModel.isCompactMode()) {
                // A snapshot is taken only on later loads, outside compact mode, when no
                // placeholder is showing, an image and controller already exist and the pictures
                // container is hidden; it then covers the crop view at zero margin while the new
                // image loads.
                if (!placeholderEnabled && placeholderImageView.visibility != View.VISIBLE && imageView.drawable != null && imageView.controller != null && picturesContainer.visibility != View.VISIBLE) {
                    val captureView = captureView(cropImageView)
                    if (captureView != null) {
                        cropImageView.setPlaceHolderMargin(0, 0, 0, 0)
                        placeholderImageView.setImageBitmap(captureView)
                        placeholderImageView.visibility = View.VISIBLE
                    }
                }
            }
            // With no fade, the new image replaces the old one at once, and the listener can hide
            // the placeholder without a crossfade showing through.
            imageView.hierarchy.setFadeDuration(0)

            imageView.setController(
                imageView.buildControllerBuilderByRequests(
                    CropImageControllerListener(
                        this,
                        pictureHolder,
                        placeholderImageView
                    ), null, builder.build()
                )?.build()
            )
        }
    }

    /**
     * Entering runs 0 to sideMargin over 300 ms and leaving runs the reverse; each value is
     * applied as padding, and only the exit end restores the normal picture view.
     */
    fun animatePadding(isEntering: Boolean) {
        Log.i(TAG, "paddingAnimation")
        val ofInt =
            if (isEntering) ValueAnimator.ofInt(0, sideMargin).setDuration(300) else ValueAnimator.ofInt(sideMargin, 0)
                .setDuration(300)
        ofInt.addUpdateListener(PaddingUpdateListener(this, 0, isEntering))
        ofInt.addListener(PaddingAnimatorListener(this, isEntering))
        ofInt.start()
    }

    override fun onAttach() {
        super.onAttach()
        mViewListeners.add(this)
        // Each attach starts a new placeholder cycle, so the first load afterwards again uses the
        // player's drawable and hides the selection box.
        placeholderEnabled = true
        if (tabShownDisposable?.isDisposed == true) {
            tabShownDisposable = editorDelegate.tabShownSubject
                ?.subscribe(CropStateConsumer<Any>(this), ErrorLogConsumer)
        }
    }

    override fun onDetach() {
        super.onDetach()
        cropImageView.onDestroy()
        cachedBitmap = null
        // Disposing here makes onAttach see isDisposed and subscribe again.
        tabShownDisposable?.dispose()
    }

    override fun onEnterAnimationFinish() {
        cropImageView.visibility = View.VISIBLE
        // The init task runs 500 ms later unless an exit animation starts first and removes it.
        picturesContainer.postDelayed(enterFinishTask, 500)
        Log.d(TAG, "onEnterAnimationFinish")
    }

    override fun onExitAnimationStart() {
        picturesContainer.removeCallbacks(enterFinishTask)
        // The listener is removed on a later message loop turn rather than during this callback.
        picturesContainer.post(RemoveViewListenerRunnable(this))
        Log.d(TAG, "onExitAnimationStart")
    }

    companion object {
        const val TAG = "CropPreviewViewBinder"
    }
}
