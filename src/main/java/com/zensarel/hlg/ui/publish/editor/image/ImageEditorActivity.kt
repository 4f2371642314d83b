/*
 * Runs the single-image editor of the publish flow. The image named by epoxyId is looked up in the
 * shared PublishViewModel, and each edit (crop and rotate, filter, caption text) builds a copied
 * PublishEditModel that replaceEditModel swaps into publishListLive. That LiveData and
 * editingState drive layoutPanels, which sizes and rotates the image, the overlay and the panels
 * around them, and animates rotation steps when the list update asks for it. The editModel field
 * holds the last confirmed copy, which cancel, reduce and back restore. Setup waits for the first
 * layout of editPanel because the sizing needs measured view sizes, and bitmap rendering runs on
 * IO dispatchers before results are applied on the main thread.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import publish.draft.CutModel
import app.publish.ui.PublishViewModel
import app.feed.ui.gesture.GestureTouchListener as SwipeTouchListener
import app.common.DisplayUtils
import app.common.ImagePipeline2 as ImagePipeline
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.ImageLabel
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.publish.FilterGalleryView
import com.zensarel.hlg.ui.components.publish.OverlayView
import com.zensarel.hlg.ui.components.publish.PublishEditView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import app.resources.ids.ViewIds as ViewIdResources
import app.core.base.ui.components.filter.applyFilter

/**
 * Opened through ARouter at this path; epoxyId and onlyOpenEdit arrive as intent extras and are
 * filled in by inject.
 */
@Route(path = "/app/publish/image/editor")
class ImageEditorActivity : FragmentActivity() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)



    /**
     * When true, the caption editor opens as soon as setup runs, and closing it finishes the
     * activity (see the hideListener in initEditBar).
     */
    @Autowired(name = "onlyOpenEdit")
    @JvmField
    var onlyOpenEdit: Boolean = false

    // 根据owner类型从vita获取ViewModel
    private val viewModel: PublishViewModel by lazy {
        // Looked up lazily on first use. The when branches on the runtime type of the builder's
        // owner, and every branch ends by indexing with PublishViewModel::class.java, so the same
        // view model type comes back whichever owner is found.
        val builder = g.c.a.b.a(this).a(g.c.a.e.a(this))
        when (val owner = builder.a()) {
            is g.c.a.e.c -> g.c.a.b.a(owner).a(owner.a(), null)[PublishViewModel::class.java]
            is g.c.a.e.a -> g.c.a.b.a(owner).a(PublishViewModel::class.java, owner.a(), null)[PublishViewModel::class.java]
            is g.c.a.e.b -> g.c.a.b.a(owner).a(null as ViewModelProvider.Factory?)[PublishViewModel::class.java]
        }
    }


    /**
     * 当前编辑结果的副本，reduce和返回时用它替换列表中的editModel
     */
    private var editModel: PublishEditModel? = null

    /**
     * Key of the edited item in publishListLive. replaceEditModel overwrites it with the new
     * model's epoxyId, so later findModelById calls follow the replacement.
     */
    @Autowired(name = "epoxyId")
    @JvmField
    var epoxyId: String = ""
    /**
     * True in label mode and false while the overlay or the filter gallery is shown. layoutPanels
     * picks its sizing branch from it, and initMainImageListeners lays the panels out again on
     * every change.
     */
    val editingState: MutableLiveData<Boolean> = MutableLiveData(true)

    //旋转角度
    private var rotationAngle = 0f
    /**
     * Set by the overlay's cutListener and read by resolveBitmap when the crop/rotate edit is
     * confirmed.
     */
    private var cropResult: CutModel? = null

    /**
     * Created on first show; it covers the IO work of the crop/rotate confirm and of SaveAction.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(this, getString(R.string.publish_process), false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent has to come before inject because the injector reads its extras from the
        // activity's intent; without it, the old epoxyId and onlyOpenEdit would be injected again.
        setIntent(intent)
        ARouter.getInstance().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills epoxyId from the intent before findModelById reads it below.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_image_editor)
        // Snapshot of the item as it stands on entry, kept as a separate object from the list
        // entry; cancel, reduce and back restore it.
        editModel = viewModel.findModelById(epoxyId)?.copy()

        // Setup waits for the first global layout because initMainImageListeners reads the
        // measured height of scrollContainer and width of editPanel, which are still 0 before
        // layout.
        findViewById<FrameLayout>(R.id.editPanel)
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    initMainImageListeners()
                    initEditBar()
                    initToolsBar()
                    observeViewModel()
                    initFilterBar()
                    // The listener removes itself, so the listeners and observers are installed
                    // once and not on every later layout pass.
                    findViewById<FrameLayout>(R.id.editPanel)
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back from another screen counts again. It is tagged
        // with the craft's creationId, which is null when there is no craft.
        AnalyticsTracker.trackPage(
            "PHOTO_EDIT_DETAIL",
            Bundle().apply {
                putString("creation_id", viewModel.craft?.creationId)
            }
        )
    }

    /**
     * Shows the bitmap of originEditModel while the main image is pressed in filter mode. The
     * current drawable is the placeholder, so the view keeps its picture until Glide finishes.
     * Does nothing when there is no origin bitmap.
     */
    fun loadPreviewBitmap() {
        viewModel.originEditModel?.imageModel?.bitmap?.let { bitmap ->
            findViewById<AppCompatImageView>(R.id.mainImage).apply {
                val placeholder = drawable
                Glide.with(this)
                    .load(bitmap)
                    .placeholder(placeholder)
                    .into(this)
            }
        }
    }

    /**
     * Each tap adds 90 degrees without wrapping, so the angle runs 90, 180, 270, 360, 450.
     * layoutPanels reduces it with % 360 to pick a case, while the views keep the raw value, so
     * the animation always turns forward. A copy of the current entry is published with
     * isPlayImageAnim true; this only makes the list observer run layoutPanels, which animates.
     */
    private fun rotateClockwise() {
        rotationAngle += 90f
        val editModel = viewModel.findModelById(epoxyId)
        replaceEditModel(editModel?.copy(), true)
    }

    /**
     * Enters crop/rotate mode. The overlay replaces the label and the gallery, the swipe/press
     * listener is removed, and editingState false makes layoutPanels use its non-editing branch.
     */
    private fun showOverlayMode() {
        findViewById<ImageLabel>(R.id.label).visibility = View.GONE
        findViewById<OverlayView>(R.id.overlayView).visibility = View.VISIBLE
        findViewById<FilterGalleryView>(R.id.filterGalleryView).visibility =
            View.GONE
        findViewById<AppCompatImageView>(R.id.mainImage).setOnTouchListener(null)
        editingState.value = false
    }

    /**
     * Shows the gallery and installs a touch listener on the main image. Swipes step through the
     * filters, pressing shows the origin bitmap, and releasing restores the filtered one.
     */
    private fun showFilterGallery() {
        findViewById<ImageLabel>(R.id.label).visibility = View.GONE
        findViewById<OverlayView>(R.id.overlayView).visibility = View.GONE
        findViewById<OverlayView>(R.id.overlayView).reset()
        findViewById<FilterGalleryView>(R.id.filterGalleryView).visibility =
            View.VISIBLE
        editingState.value = false

        // bindFilters is only called when the item has a bitmap.
        viewModel.findModelById(epoxyId)?.imageModel?.let {
            it.bitmap?.also { originalBitmap ->

                CoroutineScope(Dispatchers.Main).launch {
                    findViewById<FilterGalleryView>(R.id.filterGalleryView)
                        .bindFilters(viewModel.filterList, originalBitmap, viewModel.filterIndexLive)
                }
            }
        }

        // The listener is replaced each time the gallery opens and removed by showOverlayMode and
        // resetToLabelMode.
        findViewById<AppCompatImageView>(R.id.mainImage).setOnTouchListener(object :
            SwipeTouchListener(this@ImageEditorActivity) {
            // Filter index captured at ACTION_DOWN; it is -1 until the first press.
            private var cropIndex = -1

            override fun onSwipeRight() {
                findViewById<FilterGalleryView>(R.id.filterGalleryView)
                    .selectPrevious()
            }

            override fun onSwipeLeft() {
                findViewById<FilterGalleryView>(R.id.filterGalleryView)
                    .selectNext()
            }

            override fun onPress(event: MotionEvent?) {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Index 0 is recorded when filterIndexLive has no value yet.
                    cropIndex = viewModel.filterIndexLive.value ?: 0
                    loadPreviewBitmap()
                }

            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // On release, viewModel.filterBitmap is reloaded only when the filter selected at
                // press time had an index above 0. At index 0 the preview from loadPreviewBitmap
                // stays.
                if (event.action == MotionEvent.ACTION_UP && cropIndex > 0) {
                    loadMainImage()
                }
                // Delegating to the base listener keeps its swipe and press detection working.
                return super.onTouch(v, event)

            }
        })
    }

    /**
     * Returns to the label mode the screen starts in: label shown, overlay hidden and reset,
     * gallery hidden, touch handling removed. editingState true makes the observer lay the panels
     * out with the editing branch.
     */
    private fun resetToLabelMode() {
        findViewById<ImageLabel>(R.id.label).visibility = View.VISIBLE
        findViewById<OverlayView>(R.id.overlayView).visibility = View.GONE
        findViewById<OverlayView>(R.id.overlayView).reset()
        findViewById<FilterGalleryView>(R.id.filterGalleryView).visibility =
            View.GONE
        findViewById<AppCompatImageView>(R.id.mainImage).setOnTouchListener(null)
        editingState.value = true
    }

    /**
     * Wires the caption editor's show and hide hooks and the crop/rotate bar's close, confirm,
     * reduce and rotate actions.
     */
    private fun initEditBar() {
        val menuBar = findViewById<ImageMenuBar>(R.id.menuBar)
        val editView = findViewById<PublishEditView>(R.id.editView)
        editView.showListener = { findViewById<ImageMenuBar>(R.id.menuBar).visibility = View.GONE }
        // When the caption editor closes, the menu bar comes back, the scroll view jumps to its
        // bottom, and in onlyOpenEdit mode the activity finishes.
        editView.hideListener = {
            findViewById<ImageMenuBar>(R.id.menuBar).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.scrollContainer).fullScroll(View.FOCUS_DOWN)
            if (onlyOpenEdit) {
                finish()
            }
        }
        // Cancel. The angle goes back to 0 and the snapshot replaces the list entry without
        // animation, which discards the preview rotations before the screen returns to the tools
        // bar.
        menuBar.imageEditBar.setCloseButtonClickListener {
            rotationAngle = 0f
            replaceEditModel(editModel, false)
            menuBar.switchPanel(menuBar.imageToolsBar)
            resetToLabelMode()
        }
        menuBar.imageToolsBar.setCloseButtonClickListener {
            AnalyticsTracker.trackCustom(
                "PHOTO_DONE_BUTTON", Bundle().apply {
                    putString("creation_id", viewModel.craft?.creationId)
                })
        }
        // Confirm bakes the crop and the rotation into a new bitmap and file on an IO coroutine
        // tied to the activity lifecycle, then applies the result on the main thread.
        menuBar.imageEditBar.setConfirmListener {
            AnalyticsTracker.trackCustom(
                "ADJUST_DONE_ICON", Bundle().apply {
                    putString("creation_id", viewModel.craft?.creationId)
                })
            loadingDialog.show()
            lifecycleScope.launch(Dispatchers.IO) {
                // Works on a copy of the current entry, so the list is unchanged until
                // replaceEditModel runs. Any exception, including the NullPointerException from a
                // null pipeline bitmap, only closes the dialog and leaves the screen in
                // crop/rotate mode.
                val newModel = try {
                    viewModel.findModelById(epoxyId)?.copy()?.also {
                    // Inside apply, this is the copy of imageModel, which may be null; hence the
                    // safe calls below.
                    it.imageModel = it.imageModel?.copy().apply {
                        val pipeline = ImagePipeline.create2()
                        // resolveBitmap crops first when cropResult is set, so the rotation
                        // applies to the cropped image.
                        pipeline.setBitmap(resolveBitmap(it))
                        pipeline.rotate(rotationAngle)
                        val bitmap = pipeline.getBitmap()!!
                        // Cleared once the crop is consumed, so a later confirm does not crop the
                        // new bitmap a second time.
                        this@ImageEditorActivity.cropResult = null
                        this?.bitmap = bitmap
                        // Raw dimensions are taken from the result, so later fitHeight
                        // computations use the cropped and rotated size.
                        this?.rawHeight = bitmap.height
                        this?.rawWidth = bitmap.width
                        // The file is written while still on the IO dispatcher; see
                        // renderEditedFile.
                        val file = renderEditedFile(bitmap, it, this@ImageEditorActivity)
                        this?.imageFile = file
                        this?.rawUri = file.toUri()
                    }

                }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { loadingDialog.dismiss() }
                    return@launch
                }
                // Back on main. The rotation resets to 0 because it is now part of the bitmap, the
                // new model goes in without animation, and editModel becomes a separate copy, so a
                // later cancel reverts to this confirmed state.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    rotationAngle = 0f
                    replaceEditModel(newModel, false)
                    editModel = newModel?.copy()
                    menuBar.switchPanel(menuBar.imageToolsBar)
                    resetToLabelMode()
                }
            }
        }
        // Reduce also reverts to the snapshot, then copies it again, so the field and the list
        // entry are no longer the same object.
        menuBar.imageEditBar.setReduceListener {
            rotationAngle = 0f
            replaceEditModel(editModel, false)
            editModel = editModel?.copy()
        }
        menuBar.imageEditBar.setRotateListener { rotateClockwise() }
    }

    /**
     * Closing the filter bar resets the selection to index 0 before switching back to the tools
     * bar; confirm runs SaveAction.
     */
    private fun initFilterBar() {
        val menuBar = findViewById<ImageMenuBar>(R.id.menuBar)
        menuBar.imageFilterBar.setCloseButtonClickListener {
            resetFilterSelection()
            menuBar.switchPanel(menuBar.imageToolsBar)
            resetToLabelMode()
        }
        // The bound reference creates one SaveAction here and reuses it for every tap; the class
        // keeps no state of its own.
        menuBar.imageFilterBar.setConfirmListener(SaveAction()::invoke)
    }

    /**
     * Each change of the filter index renames the bar, renders the filter onto a copy of the
     * current bitmap and shows the result.
     */
    private fun observeViewModel() {

        viewModel.filterIndexLive.observe(this, Observer { index ->
            val filterBar = findViewById<ImageMenuBar>(
                ViewIdResources.menuBar
            ).imageFilterBar
            // index must be a valid position in filterList, or the lookup throws.
            filterBar.setName(viewModel.filterList[index].name)
            viewModel.currentModel
                ?.imageModel
                ?.bitmap
                ?.let { origin ->
                    val bitmap = origin.copy(Bitmap.Config.ARGB_8888, true)
                    // The block is launched on the main dispatcher, so it runs after this observer
                    // returns. The mutable ARGB_8888 copy lets applyFilter work without touching
                    // the model's own bitmap.
                    CoroutineScope(Dispatchers.Main).launch {
                        // index 0 is the unfiltered original
                        if (index != 0) {
                            applyFilter(
                                bitmap,
                                viewModel.currentFilterParams
                            )
                        }
                        // The Glide load is skipped once the activity is finishing.
                        if (!isFinishing) {
                            Glide.with(findViewById<AppCompatImageView>(ViewIdResources.mainImage))
                                .asBitmap()
                                .load(bitmap)
                                .into(object : CustomViewTarget<AppCompatImageView, Bitmap>(
                                    findViewById<AppCompatImageView>(ViewIdResources.mainImage)
                                ) {
                                    // The custom target sets the bitmap directly; a failure or a
                                    // clear leaves the view as it is.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        findViewById<AppCompatImageView>(ViewIdResources.mainImage)
                                            .setImageBitmap(resource)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                                    override fun onResourceCleared(placeholder: Drawable?) {}
                                })
                        }
                    }
                    // This runs before the launched block, and it passes the same bitmap object
                    // that the block later hands to applyFilter.
                    viewModel.setFilterBitmap(bitmap)

                }
        })
    }

    /**
     * Installs click handlers for the image and the label, records the overlay's crop, and lays
     * the panels out again whenever the item list or the editing mode changes.
     */
    private fun initMainImageListeners() {
        findViewById<AppCompatImageView>(R.id.mainImage)
            .setOnClickListener {
                val menuBar = findViewById<ImageMenuBar>(R.id.menuBar)
                // Taps on the image do nothing while the crop/rotate bar is shown. Otherwise they
                // open the caption editor with the current label, or with an empty string when
                // there is none.
                if (menuBar.currentShowPanel ==
                    menuBar.imageEditBar
                ) {
                    return@setOnClickListener
                }
                val editView = findViewById<PublishEditView>(R.id.editView)
                editView.showWithText(viewModel.findModelById(epoxyId)?.imageModel?.label ?: "")
            }

        // Each cutListener call replaces cropResult, so only the last crop before confirm is
        // applied.
        findViewById<OverlayView>(R.id.overlayView)
            .cutListener = { cropResult = it }

        findViewById<ImageLabel>(R.id.label)
            .setOnClickListener {
                AnalyticsTracker.trackCustom(
                    "PHOTO_TEXT", Bundle().apply {
                        putString("creation_id", viewModel.craft?.creationId)
                    })
                findViewById<PublishEditView>(R.id.editView)
                    .showWithText(viewModel.findModelById(epoxyId)?.imageModel?.label ?: "")
            }

        // Both sizes are read once, after the first layout, and captured by the observers below;
        // they are not read again later.
        val scrollContainerHeight =
            findViewById<ScrollView>(R.id.scrollContainer).height
        val editPanelWidth = findViewById<FrameLayout>(R.id.editPanel).width
        // Runs on every publishListLive update, including those from replaceEditModel. fitHeight
        // is the image height at full panel width: a 4000-wide, 3000-high image in a 1080-wide
        // panel gives 1080 * 0.75 = 810.
        viewModel.publishListLive.observe(this) { craft ->
            viewModel.findModelById(epoxyId)?.imageModel?.let { model ->
                val fitHeight =
                    (editPanelWidth * (model.rawHeight.toFloat() / model.rawWidth.toFloat())).toInt()
                layoutPanels(
                    model,
                    scrollContainerHeight,
                    editPanelWidth,
                    fitHeight,
                    rotationAngle
                )
                findViewById<AppCompatImageView>(R.id.mainImage).apply {
                    // Glide resizes the selected bitmap to the panel width by fitHeight.
                    Glide.with(this).load(viewModel.selectedBitmap)
                        .override(editPanelWidth, fitHeight).into(this)
                }
                findViewById<ImageLabel>(R.id.label).text = model.label
            }
        }

        // A mode switch repeats the layout with the same inputs but does not reload the image or
        // the label.
        editingState.observe(this) {
            viewModel.findModelById(epoxyId)?.imageModel?.let { model ->
                val fitHeight =
                    (editPanelWidth * (model.rawHeight.toFloat() / model.rawWidth.toFloat())).toInt()
                layoutPanels(
                    model,
                    scrollContainerHeight,
                    editPanelWidth,
                    fitHeight,
                    rotationAngle
                )
            }

        }
    }

    /**
     * Tools bar actions: adjust enters crop/rotate mode, close finishes, text opens the caption
     * editor, filter opens the gallery.
     */
    private fun initToolsBar() {
        val menuBar = findViewById<ImageMenuBar>(R.id.menuBar)
        menuBar.imageToolsBar.setEditButtonClickListener {
            AnalyticsTracker.trackCustom(
                "ADJUST_ICON", Bundle().apply {
                    putString("creation_id", viewModel.craft?.creationId)
                })
            showOverlayMode()
            menuBar.switchPanel(menuBar.imageEditBar)
        }

        // Finishing here does not restore editModel the way onBackPressed does, so the entry keeps
        // its confirmed edits.
        menuBar.imageToolsBar.setCloseButtonClickListener {
            AnalyticsTracker.trackCustom(
                "PHOTO_DONE_BUTTON", Bundle().apply {
                    putString("creation_id", viewModel.craft?.creationId)
                })
            finish()
        }

        menuBar.imageToolsBar.setTextClickListener {
            AnalyticsTracker.trackCustom(
                "PHOTO_TEXT_ICON", Bundle().apply {
                    putString("creation_id", viewModel.craft?.creationId)
                })
            findViewById<PublishEditView>(R.id.editView).showWithText(
                viewModel.findModelById(epoxyId)?.imageModel?.label ?: ""
            )
        }

        menuBar.imageToolsBar.setFilterClickListener {
            showFilterGallery()
            menuBar.switchPanel(menuBar.imageFilterBar)
        }

        // Reports the saved caption's length, then stores the text through applyTextContent.
        findViewById<PublishEditView>(R.id.editView).saveInputContent = {
            AnalyticsTracker.trackCustom(
                "PHOTO_TEXT_DONE_ICON", Bundle().apply {
                    putString("creation_id", viewModel.craft?.creationId)
                    putInt("text_num", it.length)
                })
            applyTextContent(it)
        }

        // In onlyOpenEdit mode the caption editor opens at once. Otherwise the keyboard is hidden
        // using the window token of the content root's first child, if it has one.
        if (onlyOpenEdit) {
            findViewById<PublishEditView>(R.id.editView).showWithText(
                viewModel.findModelById(epoxyId)?.imageModel?.label ?: ""
            )
        } else {
            val contentView =
                (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            DisplayUtils.hideKeyboard(this, contentView?.windowToken)
        }

    }

    /**
     * Setting index 0 fires the filter observer (LiveData notifies even when the value is the
     * same), which shows the unfiltered bitmap and renames the bar; the gallery selection is then
     * moved to match.
     */
    private fun resetFilterSelection() {
        viewModel.filterIndexLive.value = 0
        findViewById<FilterGalleryView>(R.id.filterGalleryView)
            .setSelection(0)
    }

    /**
     * Shows viewModel.filterBitmap, with the current drawable as placeholder until the load
     * completes.
     */
    fun loadMainImage() {
        findViewById<AppCompatImageView>(R.id.mainImage).apply {
            val placeholder = drawable
            Glide.with(this)
                .load(viewModel.filterBitmap)
                .placeholder(placeholder)
                .into(this)
        }
    }


    /**
     * Sizes editPanel, contentPanel, notRotatePanel, the image and the overlay from the item's raw
     * size, the measured container sizes and the rotation. The editing branch fits the unrotated
     * image and lets the panels grow taller than the view so it scrolls. The non-editing branch
     * always fills the scroll height and either snaps or animates to the new angle.
     */
    private fun layoutPanels(
        model: PublishEditImageModel,
        scrollContainerHeight: Int,
        editPanelWidth: Int,
        fitHeight: Int,
        rotation: Float
    ) {


        // Editing branch: the image and the overlay keep the fitted size and are turned about
        // their centres.
        if (editingState.value == true) {
            // 编辑模式
            var curRotation = rotation % 360

            // Only multiples of 90 are handled; any other angle yields [0, 0]. At 0 or 180 the
            // image may be taller than the visible area. At 90 or 270 the panel width is passed as
            // maxHeight, because the image's own height then lies across the panel width.
            val notRotateSize = when (curRotation) {
                0f, 180f -> {
                    computeFitSizeWithin(
                        scrollContainerHeight,
                        fitHeight,
                        editPanelWidth,
                        model
                    )
                }

                // Example: a 4000x3000 image with panel width 1080 and scroll height 1600 gives
                // scale 0.75 and 0.75 * 1600 = 1200 > 1080, so the fit is [1440, 1080].
                90f, 270f -> {
                    computeFitSize(editPanelWidth, scrollContainerHeight, model)
                }

                else -> intArrayOf(0, 0)
            }

            // notRotatePanel holds the rotated bounding box. At 90 or 270 its sides are the fit
            // swapped, so the [1440, 1080] fit becomes 1080 wide and 1440 tall.
            when (curRotation) {
                0f, 180f -> {
                    findViewById<FrameLayout>(R.id.notRotatePanel)
                        .apply {
                            this.layoutParams =
                                (this.layoutParams as FrameLayout.LayoutParams).apply {
                                    height = notRotateSize[1]
                                    width = notRotateSize[0]
                                }
                        }
                }

                90f, 270f -> {
                    findViewById<FrameLayout>(R.id.notRotatePanel)
                        .apply {
                            this.layoutParams =
                                (this.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = notRotateSize[1]
                                    height = notRotateSize[0]
                                }
                        }
                }


            }

            //OverlayView与notRotateSize等大
            val overlayViewParam =
                (findViewById<OverlayView>(R.id.overlayView).layoutParams
                        as FrameLayout.LayoutParams).apply {
                    this.width = notRotateSize[0]
                    this.height = notRotateSize[1]
                }
            findViewById<OverlayView>(R.id.overlayView).layoutParams =
                overlayViewParam
            // A centred pivot turns the overlay in place inside notRotatePanel.
            findViewById<OverlayView>(R.id.overlayView).pivotX =
                overlayViewParam.width.toFloat() / 2f
            findViewById<OverlayView>(R.id.overlayView).pivotY =
                overlayViewParam.height.toFloat() / 2f
            findViewById<OverlayView>(R.id.overlayView).rotation = rotation


            // ImageView与notRotateSize等大
            val mainImageLP =
                (findViewById<AppCompatImageView>(R.id.mainImage).layoutParams
                        as FrameLayout.LayoutParams).apply {
                    this.width = notRotateSize[0]
                    this.height = notRotateSize[1]
                }
            findViewById<AppCompatImageView>(R.id.mainImage).layoutParams =
                mainImageLP
            // The same centred pivot and angle as the overlay keep the image and the crop overlay
            // aligned.
            findViewById<AppCompatImageView>(R.id.mainImage).pivotX =
                mainImageLP.width.toFloat() / 2f
            findViewById<AppCompatImageView>(R.id.mainImage).pivotY =
                mainImageLP.height.toFloat() / 2f
            findViewById<AppCompatImageView>(R.id.mainImage).rotation = rotation

            when (curRotation) {
                0f, 180f -> {

                    // Worked case: with a scroll height of 1600 and fitHeight 810 both panels take
                    // 1600; with fitHeight 2160 they take 2160 and the ScrollView scrolls.
                    if (scrollContainerHeight > fitHeight) {
                        //不满屏，高度取ScrollView高度
                        findViewById<FrameLayout>(R.id.editPanel)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        height = scrollContainerHeight
                                    }
                            }
                        findViewById<FrameLayout>(R.id.contentPanel)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        width = editPanelWidth
                                        height = scrollContainerHeight
                                    }
                            }
                    } else {
                        //高度取fitHeight
                        findViewById<FrameLayout>(R.id.editPanel)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        height = fitHeight
                                    }
                            }
                        findViewById<FrameLayout>(R.id.contentPanel)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        width = editPanelWidth
                                        height = fitHeight
                                    }
                            }
                    }
                }

                90f, 270f -> {

                    //旋转90
                    //高度取ScrollView高度
                    findViewById<FrameLayout>(R.id.editPanel)
                        .apply {
                            this.layoutParams =
                                (this.layoutParams as FrameLayout.LayoutParams).apply {
                                    height = scrollContainerHeight
                                }
                        }
                    findViewById<FrameLayout>(R.id.contentPanel)
                        .apply {
                            this.layoutParams =
                                (this.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = editPanelWidth
                                    height = scrollContainerHeight
                                }
                        }
                }
            }


        } else {

            // 非编辑模式
            val rotateSize =
                when (rotation % 360) {
                    // Non-editing: at 0 or 180 the image is fitted within panel width by scroll
                    // height; at 90 or 270 the bounds are passed swapped, as in the editing
                    // branch.
                    0f, 180f -> {
                        computeFitSize(scrollContainerHeight, editPanelWidth, model)
                    }

                    90f, 270f -> {
                        computeFitSize(editPanelWidth, scrollContainerHeight, model)
                    }

                    else -> intArrayOf(0, 0)
                }

            // In this mode editPanel and contentPanel always take the full scroll height.
            findViewById<FrameLayout>(R.id.editPanel)
                .apply {
                    this.layoutParams = this.layoutParams.apply { this.height = scrollContainerHeight }
                }

            findViewById<FrameLayout>(R.id.contentPanel)
                .apply {
                    this.layoutParams =
                        (this.layoutParams as FrameLayout.LayoutParams).apply {
                            this.width = editPanelWidth
                            this.height = scrollContainerHeight
                        }
                }

            // The animation plays only when the last list update asked for it. A null list value
            // also takes the animated path, because the check is for false.
            if (viewModel.publishListLive.value?.isPlayImageAnim == false) {
                //没有动画

                //ImageView&OverlayView 相等
                findViewById<AppCompatImageView>(R.id.mainImage)
                    .apply {
                        this.layoutParams =
                            (this.layoutParams as FrameLayout.LayoutParams).apply {
                                this.width = rotateSize[0]
                                this.height = rotateSize[1]
                            }
                    }
                findViewById<OverlayView>(R.id.overlayView)
                    .apply {
                        this.layoutParams =
                            (this.layoutParams as FrameLayout.LayoutParams).apply {
                                this.width = rotateSize[0]
                                this.height = rotateSize[1]
                            }
                    }


                //notRotatePanel高度跟随旋转后的高边
                when (rotation % 360) {
                    0f, 180f -> {
                        findViewById<FrameLayout>(R.id.notRotatePanel)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        this.height = rotateSize[1]
                                    }
                            }

                    }

                    90f, 270f -> {
                        findViewById<FrameLayout>(R.id.notRotatePanel)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        this.height = rotateSize[0]
                                    }
                            }
                    }

                }

                //旋转
                findViewById<AppCompatImageView>(R.id.mainImage)
                    .apply {
                        // Pivots are read from layoutParams, which were just set, and not from the
                        // view's width and height, which only change at the next layout pass.
                        pivotX = findViewById<AppCompatImageView>(R.id.mainImage).layoutParams.width.toFloat() / 2
                        pivotY = findViewById<AppCompatImageView>(R.id.mainImage).layoutParams.height.toFloat() / 2
                        this.rotation = rotation
                    }

                findViewById<OverlayView>(R.id.overlayView)
                    .apply {
                        pivotX = findViewById<OverlayView>(R.id.overlayView).layoutParams.width.toFloat() / 2
                        pivotY = findViewById<OverlayView>(R.id.overlayView).layoutParams.height.toFloat() / 2
                        this.rotation = rotation
                    }


                findViewById<OverlayView>(R.id.overlayView).reset()



            } else {
                //属性动画

                //从当前旋转角度过渡到rotation

                var startRotation =
                    findViewById<AppCompatImageView>(R.id.mainImage).rotation
                // The start size is captured in onAnimationStart, which start() triggers before
                // the first update. Each frame interpolates from there: going from 1440x1080 to
                // 1080x1440, fraction 0.5 gives 1260x1260.
                var startWidth = 0
                var startHeight = 0


                // Animates from the view's current angle to the raw target, such as 90 to 180,
                // over 150 ms.
                ValueAnimator.ofFloat(startRotation, rotation).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 150
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            findViewById<AppCompatImageView>(R.id.mainImage).layoutParams.also {
                                startWidth = it.width
                                startHeight = it.height
                            }
                        }

                        // Sets the exact target angle after the last frame.
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<AppCompatImageView>(R.id.mainImage).rotation = rotation
                            findViewById<OverlayView>(R.id.overlayView).rotation = rotation
                        }
                    })
                    // The image and the overlay get the same interpolated size, a recentred pivot
                    // and the same angle on every frame, so they stay aligned while turning.
                    addUpdateListener { a ->
                        //旋转
                        findViewById<AppCompatImageView>(R.id.mainImage)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        this.width = startWidth + ((rotateSize[0] - startWidth) * a.animatedFraction).toInt()
                                        this.height = startHeight + ((rotateSize[1] - startHeight) * a.animatedFraction).toInt()
                                    }
                                pivotX = layoutParams.width.toFloat() / 2
                                pivotY = layoutParams.height.toFloat() / 2
                                this.rotation = a.animatedValue as Float
                            }


                        //旋转

                        findViewById<OverlayView>(R.id.overlayView)
                            .apply {
                                this.layoutParams =
                                    (this.layoutParams as FrameLayout.LayoutParams).apply {
                                        this.width =
                                            startWidth + ((rotateSize[0] - startWidth) * a.animatedFraction).toInt()
                                        this.height =
                                            startHeight + ((rotateSize[1] - startHeight) * a.animatedFraction).toInt()
                                    }
                                pivotX = layoutParams.width.toFloat() / 2
                                pivotY = layoutParams.height.toFloat() / 2
                                this.rotation = a.animatedValue as Float
                            }


                        //notRotatePanel高度跟随动画

                        when (rotation % 360) {
                            0f, 180f -> {
                                findViewById<FrameLayout>(R.id.notRotatePanel)
                                    .apply {
                                        this.layoutParams =
                                            (this.layoutParams as FrameLayout.LayoutParams).apply {
                                                this.height =
                                                    startWidth + ((rotateSize[1] - startWidth) * a.animatedFraction).toInt()
                                                this.width = rotateSize[0]
                                            }
                                    }

                            }

                            90f, 270f -> {
                                findViewById<FrameLayout>(R.id.notRotatePanel)
                                    .apply {
                                        this.layoutParams =
                                            (this.layoutParams as FrameLayout.LayoutParams).apply {
                                                this.height =
                                                    startHeight + ((rotateSize[0] - startHeight) * a.animatedFraction).toInt()
                                                this.width = rotateSize[1]
                                            }
                                    }
                            }

                        }
                    }

                    // A second listener recentres both pivots on the final layout params when the
                    // animation ends.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<AppCompatImageView>(R.id.mainImage)
                                .apply {
                                    this.pivotX = layoutParams.width.toFloat() / 2
                                    this.pivotY = layoutParams.height.toFloat() / 2
                                }
                            findViewById<OverlayView>(R.id.overlayView)
                                .apply {
                                    this.pivotX = layoutParams.width.toFloat() / 2
                                    this.pivotY = layoutParams.height.toFloat() / 2
                                }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    start()
                }
            }
        }
    }

    // 按原图宽高比在maxWidth x maxHeight内等比适应，返回[宽, 高]
    private fun computeFitSize(
        maxHeight: Int,
        maxWidth: Int,
        model: PublishEditImageModel
    ): IntArray {
        // scale is height over width, so it is above 1 for a portrait image. Portrait 3000 wide by
        // 4000 high, with maxHeight 1600 and maxWidth 1080: 1600 / 1.333 = 1200 > 1080, so the
        // result is [1080, 1440]. Landscape 4000 by 3000: 0.75 * 1080 = 810 <= 1600, giving [1080,
        // 810]. A square image takes the landscape path.
        val scale = model.rawHeight.toFloat() / model.rawWidth.toFloat()

        if (model.rawHeight > model.rawWidth) {
            //竖图：按maxHeight算出的宽度超过maxWidth时改用maxWidth
            return if ((maxHeight.toFloat() / scale).toInt() > maxWidth) {
                intArrayOf(maxWidth, (maxWidth * scale).toInt())
            } else {
                intArrayOf((maxHeight.toFloat() / scale).toInt(), maxHeight)
            }
        }
        //横图：按maxWidth算出的高度超过maxHeight时改用maxHeight
        return if ((scale * maxWidth.toFloat()).toInt() > maxHeight) {
            intArrayOf((maxHeight / scale).toInt(), maxHeight)
        } else {
            intArrayOf(maxWidth, (maxWidth.toFloat() * scale).toInt())
        }
    }

    private fun computeFitSizeWithin(
        actualHeight: Int,
        imageHeight: Int,
        idealWidth: Int,
        model: PublishEditImageModel
    ): IntArray {

        // actualHeight is the visible scroll height and imageHeight is fitHeight. If the image at
        // full width is shorter than the view, it is fitted inside width by visible height: 1080
        // wide, 1600 high and a 4000x3000 image give [1080, 810]. Otherwise the full-width size
        // comes back, such as [1080, 2160] for a 1000x2000 image, and the ScrollView scrolls.
        if (actualHeight > imageHeight) {
            //空间足够，在idealWidth x actualHeight内等比适应
            val scale = model.rawHeight.toFloat() / model.rawWidth.toFloat()
            if (model.rawHeight > model.rawWidth) {
                return if ((actualHeight.toFloat() / scale).toInt() > idealWidth) {
                    intArrayOf(idealWidth, (idealWidth * scale).toInt())
                } else {
                    intArrayOf((actualHeight.toFloat() / scale).toInt(), actualHeight)
                }
            }
            return if ((scale * idealWidth.toFloat()).toInt() > actualHeight) {
                intArrayOf((actualHeight / scale).toInt(), actualHeight)
            } else {
                intArrayOf(idealWidth, (idealWidth.toFloat() * scale).toInt())
            }
        } else {
            //空间不足，滚动显示，取idealWidth x imageHeight
            return intArrayOf(idealWidth, imageHeight)
        }

    }


    //应用文本编辑
    private fun applyTextContent(content: String) {
        // Only the label changes, on copies of the entry and its imageModel. The new model also
        // becomes the snapshot, so a later cancel, reduce or back keeps the caption.
        val mutableEditModel =
            viewModel.findModelById(epoxyId)?.let {
                it.copy(imageModel = it.imageModel?.copy(label = content))
            }
        replaceEditModel(mutableEditModel, false)
        editModel = mutableEditModel
    }

    /**
     * 应用新的editModel替换旧的，viewModel里的epoxyList也同时替换
     */
    private fun replaceEditModel(newEditModel: PublishEditModel?, isPlayImageAnim: Boolean) {
        // A null model changes nothing. It must run on the main thread, as LiveData.setValue
        // requires; setting the value notifies the list observer, which lays the panels out again.
        newEditModel?.also { newModel ->
            val mutableEpoxyList = mutableListOf<PublishEditModel>().apply {
                // The list is copied so the LiveData receives a new list object and not the one it
                // already holds.
                if (viewModel.publishListLive.value?.editModelList?.isNotEmpty() == true) {
                    addAll(viewModel.publishListLive.value?.editModelList!!)
                }
            }
            val index =
                mutableEpoxyList.indexOfFirst { it.epoxyId == epoxyId }
            if (index != -1) {
                mutableEpoxyList[index] = newModel
                // If no entry has the current epoxyId, neither the list nor epoxyId changes; on a
                // match, epoxyId follows the new model and isPlayingAnim is cleared.
                epoxyId = newModel.epoxyId
                viewModel.publishListLive.apply {
                    value = value?.copy(
                        isPlayImageAnim = isPlayImageAnim,
                        isPlayingAnim = false,
                        editModelList = mutableEpoxyList
                    )
                }
            }
        }
    }

    /**
     * With a crop pending, a mutable RGB_565 copy of the bitmap is cropped and passed through
     * limitSize. With none, the model's own bitmap object is returned, not a copy. A missing
     * bitmap throws.
     */
    private fun resolveBitmap(imageModel: PublishEditModel): Bitmap {
        cropResult?.let { crop ->
            val originalBitmap =
                imageModel.imageModel?.bitmap!!.copy(Bitmap.Config.RGB_565, true)
            return ImagePipeline.create2().run {
                setContext(this@ImageEditorActivity)
                setBitmap(originalBitmap)
                crop(crop)
                limitSize()
                getBitmap()!!
            }
        }
        return imageModel.imageModel?.bitmap!!
    }

    /**
     * Writes an RGB_565 copy of the bitmap through the pipeline into the publish cache directory,
     * passing the entry's epoxyId along, and returns the file. Called from IO coroutines.
     */
    suspend fun renderEditedFile(
        currentBitmap: Bitmap,
        imageModel: PublishEditModel,
        context: Context
    ): File {
        return ImagePipeline.create2().run {
            setContext(context)
            setBitmap(currentBitmap.copy(Bitmap.Config.RGB_565, true))
            saveBitmapToFile(imageModel.epoxyId, ImagePipeline.getPublishCacheDir(context))
        }
    }

    /**
     * Back closes an open caption editor first. Only when the editor is hidden does it restore the
     * snapshot, reset the filter to index 0 and leave.
     */
    override fun onBackPressed() {
        val editView = findViewById<PublishEditView>(R.id.editView)
        if (editView.visibility == View.VISIBLE) {
            editView.hideView()
        } else {
            replaceEditModel(editModel, false)
            resetFilterSelection()
            super.onBackPressed()
        }
    }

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

    private fun refreshMainImage() {
    }

    private fun finishEditing() {
    }

    private inner class MainImageSizeListener(
        private val mainImage: IntArray,
        private val container: IntArray
    ) : Animator.AnimatorListener {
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


    /**
     * Saves the chosen filter. On an IO coroutine the entry is copied with viewModel.filterBitmap
     * as its bitmap and a rendered file; then the list is updated on main, the copy becomes the
     * snapshot, and the tools bar returns. Does nothing while currentModel is null.
     */
    private inner class SaveAction {
        fun invoke() {
            if (viewModel.currentModel != null) {
                loadingDialog.show()
                CoroutineScope(Dispatchers.IO).launch {
                    val model = viewModel.findModelById(epoxyId)?.copy()
                    if (model != null) {
                        // 保存编辑图片信息
                        val imageModel = model.imageModel?.copy(
                            bitmap = viewModel.filterBitmap
                        )
                        // filterBitmap must be non-null here; the filter observer sets it on each
                        // index change.
                        val file = renderEditedFile(viewModel.filterBitmap!!, model, this@ImageEditorActivity)
                        imageModel?.imageFile = file
                        imageModel?.rawUri = file.toUri()
                        model.imageModel = imageModel
                    }
                    withContext(Dispatchers.Main) {
                        replaceEditModel(model, false)
                    }
                    // 保存编辑模型
                    setEditModel(model?.copy())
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
