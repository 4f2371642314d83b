package com.zensarel.hlg.ui.publish.editor.image

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.publish.FilterGalleryView
import app.resources.ids.ViewIds as ViewIdResources
import app.publish.ui.PublishViewModel
import ui.filter.applyFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Editor screen for one image: filter previews, the filter bar and saving the filtered result back
 * into the edit model.
 */
class ImageEditorActivity : AppCompatActivity() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)


    @Autowired
    @JvmField
    var epoxyId: String? = null

    @Autowired
    @JvmField
    var onlyOpenEdit = false

    private var editModel: PublishEditModel? = null
    private val viewModel: PublishViewModel by lazy {
        ViewModelProvider(this)[PublishViewModel::class.java]
    }

    private val loadingDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).create()
    }

    private fun observeViewModel() {

        viewModel.filterIndexLive.observe(this, Observer { index ->
            val filterBar = findViewById<ImageMenuBar>(
                ViewIdResources.menuBar
            ).imageFilterBar
            filterBar.setName(viewModel.filterList[index].name)
            // Filters run on a mutable ARGB_8888 copy, so the current model's bitmap is never
            // changed here. With no current model or bitmap, nothing is drawn or stored.
            viewModel.currentModel
                ?.imageModel
                ?.bitmap
                ?.let { origin ->
                    val bitmap = origin.copy(Bitmap.Config.ARGB_8888, true)
                    CoroutineScope(Dispatchers.Main).launch {
                        // index 0 is the unfiltered original
                        if (index != 0) {
                            applyFilter(
                                bitmap,
                                viewModel.currentFilterParams
                            )
                        }
                        // Glide.with throws for a destroyed activity, so the load is skipped once
                        // finishing has begun.
                        if (!isFinishing) {
                            Glide.with(findViewById<AppCompatImageView>(ViewIdResources.mainImage))
                                .asBitmap()
                                .load(bitmap)
                                .into(object : CustomViewTarget<AppCompatImageView, Bitmap>(
                                    findViewById<AppCompatImageView>(ViewIdResources.mainImage)
                                ) {
                                    // The loaded bitmap is set directly. Failure and clearing
                                    // leave the image already shown.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        findViewById<AppCompatImageView>(ViewIdResources.mainImage)
                                            .setImageBitmap(resource)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                                    override fun onResourceCleared(placeholder: Drawable?) {}
                                })
                        }
                    }
                    // Runs before the launched block, which Dispatchers.Main queues rather than
                    // runs at once, so the bitmap passed here may not be filtered yet.
                    viewModel.setFilterBitmap(bitmap)

                }
        })
    }

    /**
     * Binding runs on Dispatchers.Default inside lifecycleScope, so it is cancelled when the
     * activity is destroyed.
     */
    private inner class FilterGalleryLoader(private val bitmap: Bitmap) {
        fun load(gallery: FilterGalleryView) {
            lifecycleScope.launch(Dispatchers.Default) {
                gallery.bindFilters(viewModel.filterList, bitmap, viewModel.filterIndexLive)
            }
        }
    }

    private fun setEditModel(model: PublishEditModel?) {
        editModel = model
    }

    private fun replaceEditModel(model: PublishEditModel?, full: Boolean) {
        // Stores a copy rather than the passed instance. A null model clears it.
        editModel = model?.copy()
    }

    private fun refreshMainImage() {
    }

    private fun finishEditing() {
    }

    private suspend fun renderEditedFile(bitmap: Bitmap, model: PublishEditModel, context: Context): File {
        return File(cacheDir, "edited.jpg")
    }

    private inner class MainImageSizeListener(
        private val mainImage: IntArray,
        private val container: IntArray
    ) : Animator.AnimatorListener {
        /**
         * Only index 0 of each array is written, at animation start, so callers read the sizes
         * from before the animation.
         */
        override fun onAnimationStart(animation: Animator) {
            mainImage[0] = findViewById<ImageView>(
                ViewIdResources.mainImage
            ).width
            container[0] = findViewById<ImageView>(
                ViewIdResources.mainImage
            ).height
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }


    private inner class SaveAction {
        fun invoke() {
            loadingDialog.show()
            if (viewModel.currentModel != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Edits a copy of the model found by epoxyId. When none is found, a null model
                    // is still passed on below.
                    val model = viewModel.findModelById(epoxyId)?.copy()
                    if (model != null) {
                        // 保存编辑图片信息
                        val imageModel = model.imageModel?.copy(
                            bitmap = viewModel.filterBitmap
                        )
                        // Rendering the file stays on Dispatchers.IO.
                        val file = renderEditedFile(viewModel.filterBitmap!!, model, this@ImageEditorActivity)
                        imageModel?.file = file
                        imageModel?.uri = file.toUri()
                        model.imageModel = imageModel
                    }
                    // Model replacement and all view work switch to the main thread.
                    withContext(Dispatchers.Main) {
                        replaceEditModel(model, false)
                    }
                    // 保存编辑模型
                    setEditModel(model?.copy())
                    // The dialog is dismissed before the menu returns to the tools bar.
                    withContext(Dispatchers.Main) {
                        refreshMainImage()
                        loadingDialog.dismiss()
                        val menuBar = findViewById<ImageMenuBar>(ViewIdResources.menuBar)
                        menuBar.switchPanel(menuBar.imageToolsBar)
                        finishEditing()
                    }
                }
            }
        }
    }
}
