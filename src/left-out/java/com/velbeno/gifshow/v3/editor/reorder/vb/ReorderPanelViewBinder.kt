/*
 * Binds the reorder panel's horizontal thumbnail strip to ReorderViewModel and keeps its current
 * position in sync with EditPicturesViewModel in both directions. Delete, add, tap and drag
 * actions go to the view model, and its list updates come back through an observer into
 * ReorderImageAdapter. Each action first sets mListMoveAnimationType, which later picks how
 * selectItemToCenter scrolls. Adding images goes through an album activity: the result is held in
 * mNeedAddData and applied only on the next ON_RESUME. The fragment must be hosted by an
 * EditorActivity that is also a GifshowActivity.
 */
package com.velbeno.gifshow.v3.editor.reorder.vb

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.edit.draft.Workspace
import com.kuaishou.kotlin.livedata.ListHolder
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.EditorActivity
import com.velbeno.gifshow.v3.editor.reorder.adapter.ReorderImageAdapter
import com.velbeno.gifshow.v3.editor.reorder.data.ReorderUIData
import com.velbeno.gifshow.v3.editor.reorder.utils.ReordeItemAnimator
import com.velbeno.gifshow.v3.editor.reorder.utils.ReorderLogger
import com.velbeno.gifshow.v3.editor.reorder.vm.ReorderViewModel
import com.velbeno.gifshow.v3.editor.segment.SegmentListPresenter
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel
import com.velbeno.gifshow.v3.widget.CenterLayoutManager
import com.velbeno.gifshow.widget.CommonOnItemChangedListener
import com.velbeno.gifshow.widget.DuplicatedClickFilter
import com.velbeno.gifshow.widget.HorizontalItemTouchHelperCallback
import com.velbeno.gifshow.widget.MutableDuplicatedClickFilter
import com.velbeno.page.router.ActivityCallback
import com.velbeno.utility.Log
import com.velbeno.utility.plugin.PluginManager
import app.animation.easing.EaseOutQuint
import app.ui.base.RootViewHolder
import g.u.s.a.j.toast.ToastHelper
import app.utility.common.view.recycler.decoration.SpaceItemDecoration2
import java.util.concurrent.atomic.AtomicInteger

class ReorderPanelViewBinder(
    private val fragment: Fragment,
    rootView: View,
    private val previewViewModel: EditPicturesViewModel,
    private val reorderViewModel: ReorderViewModel
) : RootViewHolder(rootView) {


    private val mRecyclerView =
        rootView.findViewById<RecyclerView>(R.id.thumb_recyclerview)
    private val mDeleteBtn = rootView.findViewById<ImageView>(R.id.iv_delete)
    private val mAddLayout = rootView.findViewById<View>(R.id.ll_add_segment)
    private val mLinearMarginItemDecoration = SpaceItemDecoration2(
        0, ITEM_FIRST_LAST_SPACE,
        ITEM_FIRST_LAST_SPACE, ITEM_BETWEEN_SPACE)
    private var mItemAnimator: ReordeItemAnimator? = ReordeItemAnimator()
    private var mBitmapFilterRendererManager: BitmapFilterRendererManager
    private var mItemTouchHelperCallback: HorizontalItemTouchHelperCallback
    private var mItemTouchHelper: ItemTouchHelper? = null
    private val mReorderImageAdapter: ReorderImageAdapter

    // One of the SegmentListPresenter.ListMoveAnimationType values
    @SegmentListPresenter.ListMoveAnimationType
    private var mListMoveAnimationType = 0

    /**
     * Album result waiting to be applied; it is set by the activity callback and consumed and
     * cleared by the ON_RESUME observer, so each result is added only once.
     */
    private var mNeedAddData: Intent? = null

    init {
        // Moves run at once over 300 ms with an ease-out curve, and change animations are off so
        // CHANGE updates rebind in place without a crossfade.
        mItemAnimator?.apply {
            moveDelayDuration = 0
            moveInterpolator = EaseOutQuint()
            moveDuration = 300
            changeDuration = 0
            supportsChangeAnimations = false
        }
        // Adds the spacing decoration only if the RecyclerView has none yet, so binding the same
        // view again does not stack the margins.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(mLinearMarginItemDecoration)
        }

        // The cast requires the fragment to be attached to an EditorActivity; anything else throws
        // here during construction.
        mBitmapFilterRendererManager =
            (fragment.activity as EditorActivity).bitmapFilterRendererManager
        mItemTouchHelperCallback = object : HorizontalItemTouchHelperCallback(
            CommonOnItemChangedListener(), ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMoveEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                super.onMoveEnd(viewHolder, position)
                Log.d(TAG, "onItemMove fromPos: $mStartPosition, toPos: $mEndPosition")
                // A drag dropped where it began sends nothing to the view model.
                if (mStartPosition == mEndPosition) {
                    return
                }
                mListMoveAnimationType = 2
                doMove(mStartPosition, mEndPosition)
            }
        }
        mItemTouchHelper = ItemTouchHelper(mItemTouchHelperCallback)
        mItemTouchHelper?.attachToRecyclerView(mRecyclerView)

        val context = fragment.context
        val layoutManager = CenterLayoutManager(
            context,
            LinearLayout.HORIZONTAL,
            false,
            ITEM_BETWEEN_SPACE
        )
        mRecyclerView.layoutManager = layoutManager
        mReorderImageAdapter = ReorderImageAdapter(mBitmapFilterRendererManager)
        mRecyclerView.adapter = mReorderImageAdapter
        mRecyclerView.itemAnimator = mItemAnimator

        updateAddLayoutAlphaWhenPressed()

        // Applies each ListHolder update to the adapter at holder.position; only holders that are
        // currently laid out are rebound directly, because off-screen positions return null.
        reorderViewModel.mReorderDataList.observe(fragment, { holder ->
            val position: Int = holder!!.position
            when (holder!!.updateType) {
                ListHolder.UpdateType.INSERT -> mReorderImageAdapter.add(
                    position,
                    holder!!.list[position]
                )

                ListHolder.UpdateType.CHANGE -> {
                    val data: ReorderUIData = holder!!.list!![position]
                    val holder = mRecyclerView.findViewHolderForLayoutPosition(position) as ReorderImageAdapter.ReorderImageViewHolder?
                    mReorderImageAdapter.list.set(position, data)
                    holder?.onBind(data, false)
                }

                ListHolder.UpdateType.REMOVE -> {
                    val holder =
                        mRecyclerView.findViewHolderForLayoutPosition(position) as ReorderImageAdapter.ReorderImageViewHolder?
                    val view: View? = holder?.itemView
                    // Pivot is the centre of the removed view, so shr(1) halves it: a 120x96 px
                    // view gives pivotX 60 and pivotY 48 for the removal animation.
                    val pivotY: Float? = view?.getHeight()?.shr(1)?.toFloat()
                    val pivotX: Float? = view?.getWidth()?.shr(1)?.toFloat()
                    if (pivotX != null && pivotY != null) {
                        mItemAnimator?.setViewPivot(pivotX, pivotY)
                    }
                    mReorderImageAdapter.remove(position)
                }

                ListHolder.UpdateType.CHANGE_ALL -> {
                    // A payload of 1 rebuilds the adapter from the full list; any other payload
                    // keeps the items and only reloads thumbnails for positions 0 until size that
                    // are on screen.
                    if (holder!!.payload == 1) {
                        mReorderImageAdapter.clear()
                        mReorderImageAdapter.addAll(holder!!.list)
                    } else {
                        var i = 0
                        val size: Int = holder!!.size
                        while (i < size) {
                            val holder = mRecyclerView.findViewHolderForLayoutPosition(i) as ReorderImageAdapter.ReorderImageViewHolder?
                            holder?.loadThumbnail()
                            i++
                        }
                    }
                }

                else -> {}
            }
        })

        // A new reorder position selects the thumbnail, scrolls it into view using the current
        // animation type, and is pushed to the preview model.
        reorderViewModel.mCurrentPosition.observe(fragment, { integer ->
            this.mReorderImageAdapter.setSelect(integer.get())
            this.selectItemToCenter(integer.get())
            this.syncCurrentPosition(integer)
        })

        previewViewModel.mCurrentPosition.observe(fragment, {
            this.syncCurrentPosition(it)
        })

        mDeleteBtn.setOnClickListener(object : MutableDuplicatedClickFilter() {
            override fun doClick(view: View?) {
                this@ReorderPanelViewBinder.doDelete()
            }
        })

        mAddLayout.setOnClickListener(object : DuplicatedClickFilter() {
            override fun doClick(view: View?) {
                this@ReorderPanelViewBinder.doAdd()
            }
        })

        mReorderImageAdapter.mOnItemClickListener = object : ReorderImageAdapter.OnItemSelectListener {
            override fun onSelected(data: ReorderUIData?) {
                data ?: return
                // findPicIndex returns -1 when the identifier is not found, and such a tap is
                // ignored.
                val position = reorderViewModel.findPicIndex(data.identifier)
                if (position != -1) {
                    mListMoveAnimationType = 1
                    reorderViewModel.changeCurrentPosition(position)
                }
            }
        }

        reorderViewModel.mShowCanNotDeleteToast.observe(fragment, ShowCanNotDeleteToastObserver)
        // Applies the stored album result once the fragment resumes after the album activity, then
        // invalidates decorations so the spacing is recomputed for the new last item and scrolls
        // to that item.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                val intent = mNeedAddData
                if (event == Lifecycle.Event.ON_RESUME && intent != null) {
                    reorderViewModel.onAdd(intent)
                    mNeedAddData = null
                    mRecyclerView.invalidateItemDecorations()
                    mListMoveAnimationType = 0
                    selectItemToCenter(reorderViewModel.mReorderDataList.size - 1)
                }
            }
        })
    }

    /**
     * Opens the album in image-only mode with a 31-item cap, which matches the 31 in the max-count
     * messages. The panel's current items are passed as preselected QMedia entries that carry only
     * their albumId.
     */
    private fun buildAlbumIntent(): Intent {
        val intent =
            PluginManager.get(RecordPlugin::class.java).buildAlbumActivityV2Intent(fragment.activity)
        intent.putExtra("album_next_des_str", CommonUtil.string(R.string.segment_add))
        intent.putExtra("max_count", 31)
        intent.putExtra("album_select_as_result", false)
        intent.putExtra("album_tab_list", AlbumConstants.ONLY_IMAGE_TAB)

        intent.putExtra("album_selected_data_scroll_to_center", true)
        intent.putExtra("album_des_str", CommonUtil.string(R.string.selected_images_count))
        intent.putExtra("album_show_selected_count", true)
        intent.putExtra("default_select_tab", 1)
        intent.putExtra("album_reach_max_count_str", CommonUtil.string(R.string.edit_image_reorder_max_count, 31))
        intent.putExtra("album_next_text_with_number", false)
        intent.putExtra("tag", CommonUtil.string(R.string.edit_image_reorder))
        intent.putExtra("album_select_result_code", true)
        val selectedData = ArrayList<QMedia>()
        reorderViewModel.allData.forEach {
            selectedData.add(QMedia(0, it.albumId, 0, 0, 0))
        }
        intent.putExtra("album_selected_data", selectedData)
        intent.putExtra("album_scroll_to_path", reorderViewModel.selectedAlbumId)
        return intent
    }

    private fun selectItemToCenter(selectedIndex: Int) {
        // Before the list has a width or children there is nothing to measure, so a one-shot
        // global layout listener repeats this call after layout; the scroll below still runs now
        // as well.
        if (mRecyclerView.width == 0 || mRecyclerView.childCount == 0) {
            mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@ReorderPanelViewBinder.selectItemToCenter(selectedIndex)
                }
            })
        }

        // 0 (after add) smooth-scrolls with scrollbar smoothing off, 1 (tap) and 2 (drag or
        // attach) smooth-scroll with it on, and 3 (delete) jumps with no animation.
        when (mListMoveAnimationType) {
            0 -> {
                val layoutManager: LinearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                layoutManager.smoothScrollbarEnabled = false
                mRecyclerView.smoothScrollToPosition(selectedIndex)
            }
            1,
            2 -> {
                val layoutManager: LinearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                layoutManager.smoothScrollbarEnabled = true
                mRecyclerView.smoothScrollToPosition(selectedIndex)
            }
            3 -> {
                mRecyclerView.scrollToPosition(selectedIndex)
            }
        }
    }

    private fun syncCurrentPosition(integer: AtomicInteger) {
        // AtomicInteger does not override equals, so these checks compare identity. Writing back
        // the same instance is skipped, which stops the two position observers from re-triggering
        // each other without end.
        if (previewViewModel.mCurrentPosition.value != integer) {
            previewViewModel.mCurrentPosition.value = integer
        }
        if (reorderViewModel.mCurrentPosition.value != integer) {
            reorderViewModel.mCurrentPosition.value = integer
        }
    }

    private fun updateAddLayoutAlphaWhenPressed() {
        // Dims the add button to 0.5 alpha while pressed and restores 1 on up or cancel. Returning
        // false leaves the event unconsumed, so the click listener still fires.
        mAddLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this@ReorderPanelViewBinder.mAddLayout.alpha =
                            DEFAULT_ALPHA_WHEN_PRESS
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        this@ReorderPanelViewBinder.mAddLayout.alpha = DEFAULT_ALPHA
                    }
                }
                return false
            }
        })
    }

    private fun updateIndicatorVisible(visible: Boolean) {
        // Indicator visibility is left untouched for ATLAS workspaces.
        if (previewViewModel.mCurrentWorkspaceType.value != Workspace.Type.ATLAS) {
            previewViewModel.mIndicatorVisible.value = visible
        }
    }

    fun doAdd() {
        // When the view model allows adding, the album is opened; otherwise the max-count toast is
        // shown. The click is logged in both cases.
        if (reorderViewModel.canAdd()) {
            Log.i(TAG, "doAdd: ")
            fragment.activity?.let {
                (it as GifshowActivity).startActivityForCallback(buildAlbumIntent(),
                    REORDER_PIC_ADD_REQUEST_CODE, object : ActivityCallback {
                    override fun onActivityCallback(
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // A cancelled album leaves mNeedAddData unchanged; any other result code
                        // stores data, which may be null, and null is skipped on resume.
                        if (resultCode == Activity.RESULT_CANCELED) {
                            Log.d(TAG, "cancel")
                            return
                        }
                        mNeedAddData = data
                    }
                })
                (it as GifshowActivity).overridePendingTransition(
                    R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_top
                )
            }
        } else {
            ToastHelper.info(
                CommonUtil.string(R.string.edit_image_reorder_max_count, 31)
            )
        }
        ReorderLogger.logReorderAddClick();
    }

    fun doDelete() {
        // Mode 3 makes the scroll that follows a deletion jump rather than animate.
        mListMoveAnimationType = 3
        reorderViewModel.onDelete()
        Log.i(TAG, "doDelete")
    }

    fun doMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        mListMoveAnimationType = 2
        reorderViewModel.onMove(
            fromPosition,
            toPosition
        )
        Log.i(TAG, "doMove: start: $fromPosition, end: $toPosition")
    }

    /**
     * On attach the reorder selection is taken from the preview's current position using
     * drag-style smooth scrolling, and the indicator is shown.
     */
    override fun onAttach() {
        super.onAttach()
        reorderViewModel.onAttach()
        mListMoveAnimationType = 2
        reorderViewModel.changeCurrentPosition(previewViewModel.currentPosition)
        updateIndicatorVisible(true)
    }

    /**
     * Hides the indicator again, except for ATLAS workspaces, which updateIndicatorVisible skips.
     */
    override fun onDetach() {
        super.onDetach()
        reorderViewModel.onDetach()
        updateIndicatorVisible(false)
    }
}
