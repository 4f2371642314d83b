/*
 * Hosts the publish editor: a main card list and a vertical thumbnail list, both driven by the
 * list model in PublishViewModel's publishListLive. Cards come from one of two sources. A stored
 * craft, used when CRAFT_ID is set, has its image bitmaps decoded in parallel. Picked models are
 * rotated, cached to files and saved as a new craft. Once a craft is held, observeData writes
 * every list, title and hash tag change back to storage. Selecting, inserting text, image and link
 * cards, deleting and drag reordering all change editModelList and republish it, and the observers
 * feed each controller; loading coroutines run under craftJob, which onDestroy cancels.
 */
package com.zensarel.hlg.ui.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.publish.PublishExitDialog
import com.zensarel.hlg.ui.publish.controller.MainImageListController
import com.zensarel.hlg.ui.publish.controller.ThumbnailListController
import publish.draft.Craft
import app.publish.ui.PublishViewModel
import app.craft.storage.PublishCraft as PublishCraftRepository
import com.zensarel.hlg.ui.publish.hashtag.decoration.HashTagItemDecoration
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailImageModel_ as PublishEditThumbnailModel
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailImageModel_ as PublishEditThumbnailModel_
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailDeleteModel_ as PublishLinkThumbnailModel
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailDeleteModel_ as PublishLinkThumbnailModel_
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailTextModel_ as PublishTextThumbnailModel
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailTextModel_ as PublishTextThumbnailModel_
import app.common.ImagePipeline2 as ImagePipeline
import app.stats.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_publish.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.intentFor

@Route(path = "/app/publish")
class PublishActivity : FragmentActivity() {
  /**
   * Picked cards to add; loadModels processes them and then either inserts them into the current
   * list or starts a new craft from them.
   */
  @Autowired(name = "model_list")
  @JvmField
  var modelList: MutableList<PublishEditModel>? = null

  /**
   * -1 means there is no stored craft to open, so loadData goes through loadModels instead of
   * loadCraft.
   */
  @Autowired(name = "CRAFT_ID")
  @JvmField
  var craftId: Long = -1L

  /**
   * Position in the card list where picked cards are inserted; -1 or any value not below the
   * current list size appends them.
   */
  @Autowired(name = "START_INDEX")
  @JvmField
  var startIndex: Int = -1

  /**
   * Hash tag passed with the route; when set, it overrides the stored craft's hash tag in
   * loadCraft.
   */
  @Autowired(name = "model_hash_tag")
  @JvmField
  var hashTag: HashTag? = null

  /**
   * The location picked with the album (injected; the card editor keeps it with the route).
   */
  @Autowired(name = "model_location")
  @JvmField
  var location: LocationItem? = null

  /**
   * Forwarded to analytics events, to the album route and to the main list controller, which gets
   * an empty string when this is null.
   */
  @Autowired(name = "creation_id")
  @JvmField
  var creationId: String? = ""

  /**
   * Forwarded unchanged to the album route and to PublishService.
   */
  @Autowired(name = "is_draft")
  @JvmField
  var isDraft: Boolean = false

  /**
   * Visibility tracker that initMainImageList attaches to the main list.
   */
  private var snapHelper: EpoxyVisibilityTracker = EpoxyVisibilityTracker()

  private val loadingDialog: HlgLoadingDialog by lazy {
    HlgLoadingDialog(this, getString(R.string.publish_process), false)
  }

  private val publishViewModel: PublishViewModel by lazy {
    g.c.a.b.a(this).a(PublishViewModel::class.java, this, null)[PublishViewModel::class.java]
  }

  private val itemSelectListener = ItemSelectListener()
  private val thumbnailClickListener = ThumbnailClickListener()

  /**
   * Parent job of the coroutines in loadCraft and loadModels; onDestroy cancels it so that loading
   * stops with the activity.
   */
  private val craftJob = Job()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before loadData, which reads craftId, modelList, startIndex and hashTag.
    ARouter.getInstance().inject(this)
    setContentView(R.layout.activity_publish)

    loadData()
    initTopBar()

    // The lists need the measured width of the container, so they are set up after the first layout
    publishContainer.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          initMainImageList()
          initThumbnailList()
          // The listener removes itself after its first call, so the lists and their observers are
          // set up only once.
          publishContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      },
    )
  }

  // Re-selects the card at the index remembered by the view model
  override fun onResume() {
    super.onResume()
    val selectIndex = publishViewModel.selectedIndex
    val list = publishViewModel.publishListLive.value?.editModelList ?: return
    if (selectIndex != -1 && list.isNotEmpty()) {
      // An index equal to the list size is moved to the last card: with 3 cards, 3 selects index
      // 2, while 4 is ignored.
      if (selectIndex in 0..list.size) {
        itemSelectListener(list[if (selectIndex == list.size) selectIndex - 1 else selectIndex].epoxyId, true)
      }
    }
  }

  override fun onDestroy() {
    craftJob.cancel()
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // setIntent comes first so that inject reads the extras of the new intent; loadModels then
    // adds the newly passed models to the current list.
    setIntent(intent)
    ARouter.getInstance().inject(this)
    loadModels()
  }

  override fun onBackPressed() {
    // Back first closes the add menu, and shows the exit dialog only when the menu is already
    // hidden.
    if (publishAddView.isVisible) {
        publishAddView.hideMenu()
        return
    }
    showExitDialog()
  }

  private fun loadData() {
    if (craftId != -1L) {
      loadCraft()
    } else {
      loadModels()
      applyHashTag()
    }
  }

  // Keeps the stored craft in sync with every edit
  private fun observeData() {
    publishViewModel.publishListLive.observe(
      this,
      Observer {
        // Each copy happens only while a craft is held; with craft null the safe calls leave it
        // null and nothing is written.
        publishViewModel.craft = publishViewModel.craft?.copy(publishActivityListModel = it)
        publishViewModel.craft?.apply {
          PublishCraftRepository.update(this)
        }
      },
    )
    publishViewModel.titleLive.observe(
      this,
      Observer {
        publishViewModel.craft = publishViewModel.craft?.copy(title = it)
        publishViewModel.craft?.apply {
          PublishCraftRepository.update(this)
        }
      },
    )
    publishViewModel.hashTagLive.observe(
      this,
      Observer {
        publishViewModel.craft = publishViewModel.craft?.copy(hashTag = it)
        publishViewModel.craft?.apply {
          PublishCraftRepository.update(this)
        }
      },
    )
  }

  /**
   * Selects the card with the given id, or clears every selection when the id is not found.
   * releaseActive true means an explicit pick ("click") that also scrolls the main list; false
   * means a pick while rolling.
   */
  inner class ItemSelectListener : (String, Boolean) -> Unit {
    override fun invoke(
      epoxyId: String,
      releaseActive: Boolean,
    ) {
      // While a filter is enabled, selection is ignored entirely.
      if (publishViewModel.isFilterEnabled) { return }
      val list = publishViewModel.publishListLive.value?.editModelList
      publishViewModel.removeEmptyTexts()
      if (releaseActive) {
        // An explicit pick resets the scroll state that dragging the main list sets to true.
        publishViewModel.scrollStateLive.value = false
      }
      val index = list?.indexOfFirst { it.epoxyId == epoxyId } ?: -1
      if (publishViewModel.selectedId != list?.getOrNull(index)?.epoxyId) {
        publishViewModel.selectedId = list?.getOrNull(index)?.epoxyId
      }
      if (releaseActive) {
        // Main list positions are the card index plus one, so a missing card (-1) scrolls to
        // position 0.
        mainImageList.smoothScrollToPosition(index + 1)
      }
      if (index != -1) {
        val bundle = Bundle()
        bundle.putString("creation_id", publishViewModel.craft?.creationId)
        bundle.putInt("component_type", list?.get(index)?.mediaType ?: -1)
        bundle.putString("pick_type", if (releaseActive) "click" else "roll")
        AnalyticsTracker.trackEvent("COMPONENT_AXIS", bundle)
      }
      if (list != null) {
        // Each previously selected card is replaced by an unselected copy, so at most one card
        // stays selected.
        list.forEachIndexed { i, model ->
          if (model.selected) {
            list[i] = list[i].copy(selected = false)
          }
        }
        if (index != -1) {
          // The newly selected entry also gets copies of its text and image models.
          list[index] =
            list[index].copy(
              selected = true,
              inputTextModel = list[index].inputTextModel?.copy(),
              imageModel = list[index].imageModel?.copy(),
            )
        }
        // Republishing with isPlayingAnim true pushes the new selection to both list controllers.
        publishViewModel.publishListLive.value =
          publishViewModel.publishListLive.value?.copy(isPlayingAnim = true, editModelList = list)
      }
      // The thumbnail list scrolls to the same index after a 150 ms delay.
      thumbnailList.postDelayed({ thumbnailList.smoothScrollToPosition(index) }, 150L)
    }
  }

  /**
   * Opens the add menu next to a thumbnail and sets its image, text and link actions. For images
   * and links, direction 0 inserts before the card and any other value inserts after it; text is
   * added only for 0 or 1.
   */
  inner class ThumbnailClickListener : (View, Int, String) -> Unit {
    override fun invoke(
      view: View,
      direction: Int,
      epoxyId: String,
    ) {
      val eventBundle = Bundle().apply {
        putString("creation_id", creationId)
      }
      AnalyticsTracker.trackEvent("ADD_COMPONENT_ICON", eventBundle)
      val list = publishViewModel.publishListLive.value?.editModelList
      if (list == null) return
      // An unknown id falls back to the first card.
      val index = list.indexOfFirst { it.epoxyId == epoxyId }.run { if (this == -1) 0 else this }
      // The second argument is true while the view model does not report the images as full.
      publishAddView.showMenu(view, !publishViewModel.isImageFull)
      // Example: for card index 2, direction 0 starts the album at 2 and direction 1 at 3; the
      // album may pick 23 minus countTypeOne(), so a count of 5 allows 18.
      publishAddView.addImage = {
        val start = if (direction == 0) index else index + 1
        ARouter.getInstance()
          .build("/app/album")
          .withInt("PIC_MAX_NUM", 23 - publishViewModel.countTypeOne())
          .withInt("START_INDEX", start)
          .withObject("model_hash_tag", this@PublishActivity.hashTag)
          .withBoolean("SELECT_VIDEO", false)
          .withLong("CRAFT_ID", -1L)
          .withBoolean("is_draft", this@PublishActivity.isDraft)
          .withString("creation_id", this@PublishActivity.creationId)
          .navigation()
      }
      // Builds a copy of the list with an empty text card (media type 3), republishes it, opens
      // the text editor for that card and selects it. For a direction other than 0 or 1, the list
      // is republished unchanged and nothing is selected.
      publishAddView.addText = {
        var epoxyId = ""
        val publishList = publishViewModel.publishListLive.value
        val list = arrayListOf<PublishEditModel>()
        publishViewModel.publishListLive.value?.editModelList?.apply {
          list.addAll(this)
        }
        if (direction == 0) {
          val model =
            PublishEditModel(
              mediaType = 3,
              inputTextModel = PublishEditInputTextModel(),
            )
          epoxyId = model.epoxyId
          list.add(index, model)
        } else if (direction == 1) {
          val model =
            PublishEditModel(
              mediaType = 3,
              inputTextModel = PublishEditInputTextModel(),
            )
          epoxyId = model.epoxyId
          list.add(index + 1, model)
        }
        publishViewModel.publishListLive.value =
          publishList?.copy(false, false, list)
        ARouter.getInstance().build("/app/publish/text/editor").withString("enter_route", "component_add").withString("epoxyId", epoxyId).navigation()
        if (epoxyId.isNotEmpty()) {
          itemSelectListener(epoxyId, true)
        }
      }
      // The link editor's result comes back through onActivityResult under REQUEST_LINK_CODE.
      publishAddView.addLink = {
        ARouter.getInstance().build("/app/publish/link/editor")
          .withInt("cardIndex", index)
          .withInt("direction", direction)
          .navigation(this@PublishActivity, REQUEST_LINK_CODE)
      }
    }
  }

  private fun initTopBar() {
    topBar.setBackListener {
      showExitDialog()
    }

    topBar.setPublishListener {
      // Publishing needs countTypeOne() to be at least 1; otherwise only a toast is shown.
      val counts = publishViewModel.countTypeOne()
      if (counts < 1) {
        Toast.makeText(this, R.string.pick_5, Toast.LENGTH_SHORT).show()
      } else {
        startPublishService()
      }
    }
  }

  /**
   * Wires the main card list. It builds the card callbacks and a controller sized by the list's
   * measured width, then adds observers that push the list, title, hash tag and scroll state into
   * that controller.
   */
  private fun initMainImageList() {
    snapHelper.attach(mainImageList)
    val layoutmanager = PublishMainImageListLayoutManager(this)
    mainImageList.layoutManager = layoutmanager
    mainImageList.itemAnimator = null

    // Inserts an empty text card at the given position, or at the end for -1, and opens the editor
    val addTextAnywhere: (direction: Int) -> Unit = {
      val list = arrayListOf<PublishEditModel>()
      publishViewModel.publishListLive.value?.also { models ->
        val model = PublishEditModel(
          mediaType = 3,
          inputTextModel = PublishEditInputTextModel()
        )
        list.addAll(models.editModelList)
        // Example: with 4 cards, 1 inserts the new text card before the second card.
        val index = if (it == -1) list.size else it
        list.add(index, model)
        publishViewModel.publishListLive.value = publishViewModel.publishListLive.value?.copy(false, false, list)
        ARouter.getInstance().build("/app/publish/text/editor").withString("enter_route", "shortcut_add").withString("epoxyId", model.epoxyId).navigation()
        itemSelectListener(model.epoxyId, true)
      }
    }
    // Removing the selected card also clears selectedId. An unknown id changes nothing, though the
    // analytics event is still logged.
    val deleteItem: (epoxyId: String) -> Unit = {
      val bundle = Bundle().apply {
        putString("creation_id", this@PublishActivity.creationId)
      }
      AnalyticsTracker.trackEvent("DELETE_PHOTO_ICON", bundle)
      val list = publishViewModel.publishListLive.value?.editModelList
      val index = list?.indexOfFirst { model -> model.epoxyId == it } ?: -1
      list?.also {
        if (index < 0) return@also
        if (list[index].selected) {
          publishViewModel.selectedId = null
        }
        list.removeAt(index)
        publishViewModel.publishListLive.value = publishViewModel.publishListLive.value?.copy(editModelList = list)
      }
    }
    val clickItem = itemSelectListener
    // A long press inserts a text card at the pressed card's index, which puts it before that
    // card. An unknown id gives -1 and appends, and a missing list gives 0.
    val longClickItem: (String) -> Unit = {
      val list = publishViewModel.publishListLive.value?.editModelList
      val index = list?.indexOfFirst { model -> model.epoxyId == it } ?: 0
      addTextAnywhere(index)
    }
    val onTitleChange: (String) -> Unit = {
      publishViewModel.titleLive.value = it
    }
    val onHashTagChange: (HashTag?) -> Unit = {
      publishViewModel.hashTagLive.value = it
    }

    // This width read is why setup waits for the first global layout.
    val controller = MainImageListController(this, deleteItem, clickItem, longClickItem, onTitleChange, onHashTagChange, mainImageList.width, creationId ?: "", 1)
    publishViewModel.hashTagLive.observe(this, HashTagObserver(controller))
    publishViewModel.titleLive.observe(this, TitleObserver(controller))
    publishViewModel.scrollStateLive.observe(this, ScrollStateObserver(controller))
    mainImageList.setController(controller)

    // Every list change also logs PHOTO_RELEASE with the current image count.
    publishViewModel.publishListLive.observe(this, Observer {
      if (it == null) return@Observer
      publishViewModel.publishListLive.value?.also { data ->
        controller.setData(data.editModelList, data.isPlayImageAnim)
      }
      trackPhotoRelease()
    })
    // Dragging the main list sets scrollStateLive to true; ItemSelectListener with releaseActive
    // resets it to false.
    mainImageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          publishViewModel.scrollStateLive.value = true
        }
      }
    })
  }

  /**
   * Wires the thumbnail list to the same list model and enables vertical drag reordering for the
   * three thumbnail model kinds.
   */
  private fun initThumbnailList() {
    thumbnailList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    val controller = ThumbnailListController(itemSelectListener, thumbnailClickListener)
    thumbnailList.setController(controller)
    thumbnailList.addItemDecoration(HashTagItemDecoration(this))
    thumbnailList.itemAnimator = null
    publishViewModel.publishListLive.observe(this, ThumbnailListObserver(controller))
    EpoxyTouchHelper.initDragging(controller)
      .withRecyclerView(thumbnailList)
      .forVerticalList()
      .withTargets(
        PublishEditThumbnailModel_::class.java,
        PublishTextThumbnailModel_::class.java,
        PublishLinkThumbnailModel_::class.java,
      )
      .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>() {
        // Moves the dragged card in the list and keeps the selection on the selected card
        override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EpoxyModel<*>?, itemView: View) {
          val list = publishViewModel.publishListLive.value!!.editModelList
          val fromIndex = list.indexOf(
            when (modelBeingMoved) {
              is PublishEditThumbnailModel -> modelBeingMoved.editModel
              is PublishTextThumbnailModel -> modelBeingMoved.editModel
              is PublishLinkThumbnailModel -> modelBeingMoved.editModel
              else -> null
            }
          )
          // The adapter move is applied as an offset from the model's list index, toPosition -
          // fromPosition + fromIndex, so any fixed gap between adapter positions and list indexes
          // is kept. Example: moving from 3 to 1 with fromIndex 3 inserts at 1.
          list.add(toPosition - fromPosition + fromIndex, list.removeAt(fromIndex))
          publishViewModel.publishListLive.value = publishViewModel.publishListLive.value?.copy(editModelList = list)
          // After the move, selectedId follows the card that is still marked selected.
          val selectedIndex = list.indexOf(list.find { it.selected })
          if (selectedIndex != -1) {
            publishViewModel.selectedId = list[selectedIndex].epoxyId
          }
        }

        override fun onDragReleased(model: EpoxyModel<*>?, itemView: View?) {
          // isDragging stays true from drag start until release.
          publishViewModel.isDragging = false
        }

        override fun onDragStarted(model: EpoxyModel<*>?, itemView: View?, adapterPosition: Int) {
          publishViewModel.isDragging = true
          val bundle = Bundle()
          bundle.putString("creation_id", publishViewModel.craft?.creationId)
          // adapterPosition is used directly as the list index to read the component type.
          bundle.putInt(
            "component_type",
            publishViewModel.publishListLive.value?.editModelList?.get(adapterPosition)?.mediaType ?: -1,
          )
          AnalyticsTracker.trackEvent("COMPONENT_LONG_PRESS", bundle)
        }
      })
  }

  /**
   * Save draft writes the current craft and finishes. Continue only logs, through
   * ContinueEditAction. Not save deletes the stored craft by its id and finishes.
   */
  private fun showExitDialog() {
    PublishExitDialog(this, confirmAction = {
      val bundle = Bundle().apply {
        putString("back_result", "save_draft")
      }
      AnalyticsTracker.trackEvent("BACK_BUTTON", bundle)
      val craft = publishViewModel.craft
      craft?.apply {
        PublishCraftRepository.update(this)
      }
      finish()
    }, cancelAction = ContinueEditAction, notSaveAction = {
      val bundle = Bundle().apply {
        putString("back_result", "not_save")
      }
      AnalyticsTracker.trackEvent("BACK_BUTTON", bundle)
      val craft = publishViewModel.craft
      craft?.apply {
        this.craftId?.apply { PublishCraftRepository.delete(this) }
      }
      finish()
    }).show()
  }

  private fun startPublishService() {
    // The activity goes to the main feed and finishes before PublishService starts with the craft
    // id, which is null when no craft is held.
    ARouter.getInstance().build("/app/main").withString("sub_page", "feed").navigation()
    finish()
    startService(intentFor<PublishService>("craftId" to publishViewModel.craft?.craftId, "first_publish" to true, "is_draft" to isDraft))
  }

  private fun applyHashTag() {
    hashTag?.also {
      publishViewModel.hashTagLive.value = it
    }
  }

  /**
   * file_num counts the cards with media type 1; a null or empty list gives 0.
   */
  private fun trackPhotoRelease() {
    val bundle = Bundle()
    bundle.putString("creation_id", creationId)
    val models = publishViewModel.publishListLive.value?.editModelList
    var fileNum = 0
    if (!models.isNullOrEmpty()) {
      for (data in models) {
        if (data.mediaType == 1) {
          fileNum += 1
        }
      }
    }
    bundle.putInt("file_num", fileNum)
    AnalyticsTracker.trackCustom("PHOTO_RELEASE", bundle)
  }

  /**
   * Opens the stored craft; if the craft is missing, the dialog is dismissed and the activity
   * finishes on the main thread.
   */
  private fun loadCraft() {
    loadingDialog.show()
    CoroutineScope(Dispatchers.IO + craftJob).launch {
      val craft = PublishCraftRepository.getCraftById(craftId)
      if (craft == null) {
        withContext(Dispatchers.Main) {
          loadingDialog.dismiss()
          finish()
        }
        return@launch
      }
      // The craft is set here, before observeData registers, because its observers copy it.
      publishViewModel.craft = craft
      // Decodes the bitmaps of all image cards in parallel
      val deferredList = arrayListOf<Deferred<Unit>>()
      for (model in craft.publishActivityListModel.editModelList) {
        if (model.mediaType == 1) {
          deferredList.add(async {
            val pipeline = ImagePipeline.create2()
            pipeline.setContext(this@PublishActivity)
            pipeline.loadBitmap(model.imageModel!!.rawUri)
            val bitmap = pipeline.getBitmap()
            model.imageModel?.bitmap = bitmap
          })
        }
      }
      // The UI is updated only after every bitmap has been set.
      deferredList.awaitAll()
      withContext(Dispatchers.Main) {
        publishViewModel.publishListLive.value = craft.publishActivityListModel
        publishViewModel.titleLive.value = craft.title
        // A hash tag passed with the route wins over the one stored in the craft.
        if (hashTag != null) {
          publishViewModel.hashTagLive.value = hashTag
        } else {
          publishViewModel.hashTagLive.value = craft.hashTag
        }
        // From here on, each list, title and hash tag change is written to the stored craft.
        observeData()
        loadingDialog.dismiss()
      }
    }
  }

  /**
   * Prepares picked models off the main thread. It then either merges them into the current list
   * or, on first open, creates and stores a new craft.
   */
  private fun loadModels() {
    loadingDialog.show()
    modelList?.let { list ->
      CoroutineScope(Dispatchers.IO + craftJob).launch {
        // Rotates every picked image upright and writes it to the publish cache
        val deferredList = arrayListOf<Deferred<Unit>>()
        for (model in list) {
          deferredList.add(async {
            val pipeline = ImagePipeline.create2()
            pipeline.setContext(this@PublishActivity)
            pipeline.loadBitmap(model.imageModel!!.rawUri)
            val rotation = ImagePipeline.getOrientation(model.imageModel!!.rawUri, this@PublishActivity)
            pipeline.limitSize()
            pipeline.rotate(rotation.toFloat())
            val bitmap = pipeline.getBitmap()
            model.imageModel?.apply {
              val saver = ImagePipeline.create2()
              saver.setBitmap(bitmap)
              // Each image is saved in the publish cache under its epoxyId, and rawUri then points
              // at that file, so later loads read the processed copy.
              val imageFile = saver.saveBitmapToFile(model.epoxyId, ImagePipeline.getPublishCacheDir(this@PublishActivity))
              this.rawUri = imageFile.toUri()
            }
            model.imageModel?.bitmap = bitmap
            // Width and height fall back to 0 when no bitmap was produced.
            model.imageModel?.rawWidth = bitmap?.width ?: 0
            model.imageModel?.rawHeight = bitmap?.height ?: 0
          })
        }
        deferredList.awaitAll()
        withContext(Dispatchers.Main) {
          if (publishViewModel.publishListLive.value != null) {
            val editList = publishViewModel.publishListLive.value?.editModelList ?: arrayListOf()
            // Example: with 4 cards, startIndex 2 inserts the new models at 2, while -1 or 4
            // appends them.
            if (startIndex != -1 && startIndex < editList.size) {
              if (startIndex >= 0) {
                editList.addAll(startIndex, list)
              } else {
                editList.addAll(list)
              }
            } else {
              editList.addAll(list)
            }
            publishViewModel.publishListLive.value = publishViewModel.publishListLive.value?.copy(editModelList = editList)
          } else {
            // First open: the new craft is inserted on the IO dispatcher and its id is kept before
            // observeData runs, so the list set next is written to it.
            val listModel = PublishActivityListModel(editModelList = list)
            val craft = Craft(1, title = "", hashTag = hashTag, location = null, publishActivityListModel = listModel, creationId = creationId)
            withContext(Dispatchers.IO) {
              craft.craftId = PublishCraftRepository.insertCraft(craft)
              publishViewModel.craft = craft
            }
            observeData()
            publishViewModel.publishListLive.value = listModel
          }
          loadingDialog.dismiss()
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful link editor result that carries data is handled.
    if (requestCode == REQUEST_LINK_CODE && resultCode == Activity.RESULT_OK && data != null) {
        // The returned epoxyId is selected first. A deleteIndex is then clamped the same way as in
        // onResume, so 3 with 3 cards selects index 2.
        data.getStringExtra("epoxyId")?.let { epoxyId ->
            itemSelectListener(epoxyId, true)
        }
        val deleteIndex = data.getIntExtra("deleteIndex", -1)
        val list = publishViewModel.publishListLive.value?.editModelList ?: return
        var editId = ""
        if (deleteIndex != -1 && list.isNotEmpty()) {
            if (deleteIndex in 0..list.size) {
                editId = list[if (deleteIndex == list.size) deleteIndex - 1 else deleteIndex].epoxyId
                itemSelectListener(editId, true)
            }
        }
    }
  }

  companion object {
    /**
     * Request code that ties the link editor's result to onActivityResult.
     */
    private const val REQUEST_LINK_CODE = 1123
  }
}
