/*
 * Shows the horizontal theme list in the editor's preview panel and keeps the preview player in
 * step with the view model. init builds the view model over the workspace draft and observes its
 * live data: list, selection, download progress, ready project, click index and save events.
 * Selection and progress redraws wait while a 300 ms scroll lock is held, retrying every 100 ms.
 * When a new project changes the output size, the current frame is shown as a cover until the
 * player loads data, and then the preview is resized. setEditorHelperContract must be called
 * before the view is created, because init reads it.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.resources.strings.inject.core.BindingCallback
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager
import com.kwai.video.editorsdk2.PreviewPlayer
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.editor.theme.kuaishan.utils.KsThemeLogger
import com.velbeno.gifshow.editor.theme.kuaishan.utils.KsThemeUtil
import com.velbeno.gifshow.editor.theme.kuaishan.vb.VideoPlayerBinder
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.recycler.decorations.SpaceItemDecoration
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.ListExposureManager
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.BaseEditorFragment
import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.v3.editor.ThumbnailHelper
import com.velbeno.gifshow.v3.editor.clip_v2.view.ExpandFoldViewBinder
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView
import com.velbeno.gifshow.widget.DuplicatedClickFilter
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView
import com.velbeno.utility.Log
import com.velbeno.utility.Utils
import com.velbeno.utility.ViewUtil

class KsThemeFragment : BaseEditorFragment(), BindingCallback {
  /**
   * Supplied through setEditorHelperContract; it is lateinit, so any access before that call
   * throws.
   */
  private lateinit var mEditorHelperContract: EditorHelperContract

  private lateinit var mAdapter: KsThemeRecyclerAdapter
  /**
   * Records which list positions have been on screen; loggerExposureList reports and clears them
   * on detach.
   */
  private val mExposureManager: ListExposureManager = ListExposureManager()

  private lateinit var mRecyclerView: ScrollToCenterRecyclerView
  private lateinit var mRefreshView: RelativeLayout
  private lateinit var mLoadingView: ProgressBar

  private lateinit var mViewModel: KsThemeViewModel

  private lateinit var mExpandFoldViewBinder: ExpandFoldViewBinder
  private lateinit var mVideoPlayerBinder: VideoPlayerBinder
  /**
   * Holds a dimension resource id, not pixels; updatePreviewProject resolves it with
   * CommonUtil.dimen.
   */
  var mPullUpTabHeight: Int = 0
  /**
   * True for 300 ms after each centering scroll; while it is set, theme-change and progress
   * redraws are deferred.
   */
  private var mIsScrolling: Boolean = false
  /**
   * Set when a new project changes the output size; the next onLoadedData consumes it and resets
   * it to false.
   */
  var mHasPendingPreviewResize: Boolean = false

  private val mPreviewEventListener: VideoSDKPlayerView.SimplePreviewEventListener =
      object : VideoSDKPlayerView.SimplePreviewEventListener() {
        // Acts once per pending resize: it clears the flag, then after 200 ms pulls the preview up
        // to the tab height without animation and hides the cover frame set in
        // updateVideoEditorProject.
        override fun onLoadedData(previewPlayer: PreviewPlayer) {
          if (!mHasPendingPreviewResize) {
            return
          }
          mHasPendingPreviewResize = false
          val player = mEditorHelperContract.videoSDKPlayerView
          // The inner previewPlayer name refers to the contract's player view, not to the callback
          // argument.
          player?.let { previewPlayer ->
            Utils.runOnUiThreadDelay({
              updatePreviewProject(true, false, previewPlayer.videoProject)
              previewPlayer.setHideCoverWhenPlay(true)
              previewPlayer.coverView.setVisibility(View.GONE)
            }, 200)
          }
        }
      }

  /**
   * Runs from onViewCreated after init and initView, so the binders, the view model and the list
   * already exist. It registers the preview listener under the key "KsThemeFragment", which
   * detachPresenter clears.
   */
  override fun attachPresenter() {
    mExpandFoldViewBinder.onAttach()

    mViewRoot.findViewById<ExpandFoldHelperView>(R.id.opview)
        .setTitle(CommonUtil.string(R.string.edit_theme))

    viewListeners.add(mViewModel)
    mViewModel.onAttach()
    // Records positions that are already visible before any scroll happens.
    mExposureManager.collectRecyclerViewInitShowedItem(mRecyclerView)

    mVideoPlayerBinder.onAttach()

    val player = mEditorHelperContract.videoSDKPlayerView
    player?.let {
      it.setPreviewEventListener("KsThemeFragment", mPreviewEventListener)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.ks_theme_editor, container, false)
    return mViewRoot
  }

  /**
   * Order matters: init creates the view model and binders, initView needs the view model for the
   * adapter, and attachPresenter uses all of them.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
    initView()
    attachPresenter()
  }

  override fun detachPresenter() {
    // After 300 ms, scrolls the list back to the current theme index, or to 0 when no index has
    // been posted.
    Utils.runOnUiThreadDelay({
      // Scroll back to the selected index.
      mRecyclerView.selectAndScroll(mViewModel.mCurrentThemeIndex.value?.first ?: 0)
    }, 300)

    val player = mEditorHelperContract.videoSDKPlayerView
    player?.let {
      // Clears the listener under the same key that attachPresenter used.
      it.setPreviewEventListener("KsThemeFragment", null)
    }

    mExpandFoldViewBinder.onDetach()

    viewListeners.remove(mViewModel)
    mViewModel.onDetach()

    // Reports the positions seen while attached and empties the record for the next session.
    loggerExposureList()

    mVideoPlayerBinder.onDetach()
  }

  override fun getObjectsByTag(tag: String): MutableMap<Class<*>, Any?> {
    // Adds this fragment's class, with a null value, to the map that the base fragment returns.
    return super<BaseEditorFragment>.getObjectsByTag(tag).apply {
      put(KsThemeFragment::class.java, null)
    }
  }

  fun init() {
    // The factory builds the view model from the helper contract and a repo over the workspace
    // draft. ViewModelProviders reuses an instance already stored for this fragment, so the
    // factory runs only when none exists.
    val vmFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val themeRepo = KsThemeRepo(mEditorHelperContract.editorDelegate.workspaceDraft)
        return KsThemeViewModel(mEditorHelperContract, themeRepo) as T
      }
    }
    mViewModel = ViewModelProviders.of(this, vmFactory).get(KsThemeViewModel::class.java)

    mViewModel.mThemeList.observe(this, Observer<List<KsThemeItem>> { list ->
      initList(list)
    })

    // The pair holds the new index first and the old index second; both rows are redrawn.
    mViewModel.mCurrentThemeIndex.observe(this, Observer<Pair<Int, Int>> { pair ->
      onChangeThemeOnIdle(pair!!.first, pair!!.second)
    })

    // Index of the item whose download progress changed.
    mViewModel.mDownloadUpdate.observe(this, Observer<Int> { index ->
      updateItemProgressOnIdle(index)
    })

    // Emitted when a task's project is ready to be played.
    mViewModel.mVideoEditorProjectUpdate.observe(this, Observer<KsProjectTask> { task ->
      updateVideoEditorProject(task)
    })

    // Index the user clicked; updateCenterPosition centers it.
    mViewModel.mClickIndex.observe(this, Observer { index ->
      updateCenterPosition(index)
    })

    // On save, the thumbnail generator gets the context's current project. In both cases the
    // preview drops back to full height (lpHeight 0), animated only when saving.
    mViewModel.mOnSaveEditingClicked.observe(this, Observer { canSave ->
      if (canSave) {
        ThumbnailHelper.getInstance()
            .replaceThumbnailGeneratorProject(
                mEditorHelperContract.editorDelegate.editorContext.videoEditorProject)
      }
      updatePreviewProject(false, canSave, mEditorHelperContract.editorDelegate.editorContext.videoEditorProject)
    })

    mViewModel.init()

    // The binders are created after the view model; attachPresenter later calls their onAttach.
    mExpandFoldViewBinder = ExpandFoldViewBinder(this, mViewRoot)
    mVideoPlayerBinder = VideoPlayerBinder(mViewRoot, mEditorHelperContract)
  }

  private fun initView() {
    mRecyclerView = mViewRoot.findViewById(R.id.recycler_view)
    mAdapter = KsThemeRecyclerAdapter(mViewModel)
    mRecyclerView.adapter = mAdapter
    // Keeps any layout manager already set from the layout file; otherwise uses a horizontal
    // linear list.
    if (mRecyclerView.layoutManager == null) {
      mRecyclerView.layoutManager = NpaLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    mRecyclerView.addItemDecoration(
        SpaceItemDecoration(
            0,
            ViewUtil.dip2px(context, 11f),
            false
        )
    )

    // Add item visibility listener.
    mRecyclerView.addOnScrollListener(mExposureManager.mCollectItemShowedScrollListener)

    mRefreshView = mViewRoot.findViewById(R.id.ks_theme_list_refresh)
    mLoadingView = mViewRoot.findViewById(R.id.loading_icon)
    // The retry view hides itself, shows the spinner and asks the view model to reload; initList
    // hides the spinner again when the list arrives.
    mRefreshView.setOnClickListener(object : DuplicatedClickFilter() {
      override fun doClick(v: View?) {
        mRefreshView.setVisibility(View.GONE)
        mLoadingView.setVisibility(View.VISIBLE)
        mViewModel.refreshList()
      }
    })
  }

  /**
   * Always hides the spinner. A non-empty list replaces the adapter data and is shown; an empty
   * one hides the list and shows the retry view.
   */
  private fun initList(list: List<KsThemeItem>) {
    Log.i(TAG, "initList")
    mLoadingView.setVisibility(View.GONE)
    if (!list.isNullOrEmpty()) {
      mRecyclerView.setVisibility(View.VISIBLE)
      mRefreshView.setVisibility(View.GONE)
      mAdapter.mDataList = list
      mAdapter.notifyDataSetChanged()
      // Collect init data exposure.
      mExposureManager.collectRecyclerViewInitShowedItem(mRecyclerView)
    } else {
      mRecyclerView.setVisibility(View.GONE)
      mRefreshView.setVisibility(View.VISIBLE)
    }
  }

  /**
   * Ignores clicks while a previous scroll is inside its 300 ms lock. Otherwise it fully rebinds
   * the clicked row (no payload), centers it and starts the lock.
   */
  private fun updateCenterPosition(index: Int) {
    if (mIsScrolling) {
      Log.i(TAG, "updateCenterPosition is on scrolling")
      return
    }
    Log.i(TAG, "updateCenterPosition $index")
    mAdapter.notifyItemChanged(index)
    mRecyclerView.selectAndScroll(index)

    mIsScrolling = true
    Utils.runOnUiThreadDelay({
      mIsScrolling = false
    }, 300)
  }

  /**
   * While the scroll lock is held, this keeps retrying every 100 ms until mIsScrolling is false,
   * then redraws once.
   */
  private fun updateItemProgressOnIdle(index: Int) {
    if (mIsScrolling) {
      Utils.runOnUiThreadDelay({ updateItemProgressOnIdle(index) }, 100)
    } else {
      updateItemProgress(index)
    }
  }

  private fun updateItemProgress(index: Int) {
    // Payload true makes the adapter refresh only the selection and progress, not the whole row.
    mAdapter.notifyItemChanged(index, true)
  }

  /**
   * Expects task.mVideoProject to be set, and returns early without a player view. If the output
   * size differs from the current project, for example 720x1280 against 1080x1080, the pending
   * flag is set and the next frame is frozen as a cover. Then music is muted if needed, the
   * project goes into the player and the editor context, and looping playback restarts.
   */
  private fun updateVideoEditorProject(task: KsProjectTask) {
    val ksProject = task.mVideoProject!!
    val player = mEditorHelperContract.videoSDKPlayerView ?: return

    Log.i(TAG, "update player project")

    val prevProject = player.videoProject
    mHasPendingPreviewResize = ksProject.projectOutputHeight != prevProject.projectOutputHeight
        || ksProject.projectOutputWidth != prevProject.projectOutputWidth
    if (mHasPendingPreviewResize) {
      val bitmap = player.dumpNextFrame()
      if (bitmap != null) {
        player.setHideCoverWhenPlay(false)
        val coverColor =
            if (activity == null) Color.BLACK else activity!!.resources.getColor(R.color.mix_import_layout_bg)
        player.setCoverMaskColor(coverColor)
        player.coverView.setImageBitmap(bitmap)
        player.coverView.setVisibility(View.VISIBLE)
      }
    }
    // Runs before setVideoProject, so any change silentKsProjectTask makes to the task is already
    // in place when the player gets the project.
    adjustMusic(task)

    player.setVideoProject(ksProject)
    mEditorHelperContract.editorDelegate.editorContext
        .setVideoEditorProject(player.videoProject)
    player.sendChangeToPlayer(true, 0.0)
    player.setLoop(true)
    player.play()
  }

  private fun adjustMusic(ksTheme: KsProjectTask) {
    val workspaceDraft = mEditorHelperContract.editorDelegate.workspaceDraft
    if (silentThemeAble(workspaceDraft)) {
      KsThemeUtil.silentKsProjectTask(ksTheme)
    }
  }

  /**
   * Same deferral as updateItemProgressOnIdle: retries every 100 ms while the scroll lock is held.
   */
  private fun onChangeThemeOnIdle(indexNew: Int, indexOld: Int) {
    if (mIsScrolling) {
      Utils.runOnUiThreadDelay({ onChangeThemeOnIdle(indexNew, indexOld) }, 100)
    } else {
      onChangeTheme(indexNew, indexOld)
    }
  }

  private fun onChangeTheme(indexNew: Int, indexOld: Int) {
    Log.i(TAG, "onChangeTheme from $indexOld to $indexNew")
    mAdapter.notifyItemChanged(indexOld, true)
    mAdapter.notifyItemChanged(indexNew, true)
    // Logs the applied theme using the adapter's item at indexNew, so indexNew must lie inside
    // mDataList.
    KsThemeLogger.logApplyKsTheme(indexNew, mAdapter.mDataList[indexNew])
  }

  /**
   * True only when the draft has background music with volume above zero and EditUtils.isShimmer
   * is false for the draft; missing music or volume 0 gives false.
   */
  private fun silentThemeAble(workspaceDraft: WorkspaceDraft): Boolean {
    val music = EditorMusicUtils.getDraftBackgroundMusic(workspaceDraft.musicDraft)
    return music != null && music.volume > 0 && !EditUtils.isShimmer(workspaceDraft)
  }

  /**
   * Collects seen positions into a sparse array keyed by position and skips any at or past the
   * item count. For example, seen [0, 3, 9] with 8 items logs only 0 and 3.
   */
  private fun loggerExposureList() {
    val array = SparseArray<KsThemeItem>()
    for (indexListShow in 0 until mExposureManager.mShowedItemPosition.size) {
      val indexData = mExposureManager.mShowedItemPosition[indexListShow]
      if (indexData < mAdapter.itemCount) {
        array.put(indexData, mAdapter.mDataList[indexData])
      }
    }
    KsThemeLogger.logExposureList(array)
    mExposureManager.mShowedItemPosition.clear()
  }

  /**
   * Acts only when the parent is a VideoEditPreviewV3Fragment. pullUp adjusts the main view by the
   * resolved tab height; otherwise it uses 0.
   */
  fun updatePreviewProject(
      pullUp: Boolean, animate: Boolean,
      project: EditorSdk2.VideoEditorProject) {
    val fragment = parentFragment
    if (fragment is VideoEditPreviewV3Fragment) {
      val lpHeight = if (pullUp) CommonUtil.dimen(mPullUpTabHeight) else 0
      fragment.adjustMainView(true, lpHeight, animate, null, true)
    }
  }

  fun setPullUpTabHeight(pullUpTabHeight: Int) {
    mPullUpTabHeight = pullUpTabHeight
  }

  fun setEditorHelperContract(editorHelperContract: EditorHelperContract) {
    mEditorHelperContract = editorHelperContract
  }

  override fun getObjectByTag(tag: String?): Any? {
    return null
  }

  companion object {
    private const val TAG = "KsThemeFragment"
  }
}

private const val RESET_SELECT_POSITION_DELAY = 300L
private const val TAG_PAGE = "KsThemeFragment"
