/*
 * Shows a font list in the editor's above-edit RecyclerView. The list lives in a FontVMDelegate
 * that setViewModel must supply before onViewCreated. Each ListChange from the view model's
 * fontListLiveDate is copied into the delegate's list and then dispatched to the adapter.
 * OnViewPreparedListener fires once a full list is shown. Scroll requests made while the fragment
 * is not resumed wait until onResume.
 */
package com.velbeno.gifshow.v3.editor.font

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.decoration.DecorationFloatEditorFragment
import com.velbeno.gifshow.v3.editor.font.adapter.FontAdapter
import com.velbeno.gifshow.v3.editor.font.adapter.FontPayload
import com.velbeno.gifshow.v3.editor.font.model.FontDownloadState
import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.utility.Log
import ui.list.diff.model.ListChange

class FontableEditorFragment : DecorationFloatEditorFragment() {
    /**
     * Read by the lazy adapter and by onViewCreated; if setViewModel has not run by then, the
     * lateinit access throws.
     */
    private lateinit var mVMDelegate: FontVMDelegate

    private val mFontAdapter by lazy {
        FontAdapter(this, mVMDelegate)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAboveEditAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mFontAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    private val layoutManager by lazy {
        // Resolved on the first scroll and cached; the RecyclerView must use a LinearLayoutManager
        // or the cast fails.
        mAboveEditRecyclerView.layoutManager as LinearLayoutManager
    }

    var onFontChangeListener: OnFontChangeListener? = null
    var onViewPreparedListener: OnViewPreparedListener? = null

    @Suppress("UNCHECKED_CAST")
    private fun notifyChange(change: ListChange<FontViewData>) {
        if (change.type == ListChange.Type.CHANGE) {
            val data = change.list[change.position]
            // A download-progress tick redraws only that row with the PROGRESS payload and skips
            // the selection update.
            if (FontDownloadState.isInProgress(data.downloadProgress)) {
                mFontAdapter.notifyItemChanged(change.position, FontPayload.PROGRESS)
                return
            }
        }
        mFontAdapter.updateCurrentSelectIfNeed()
        if (change.type == ListChange.Type.CHANGE) {
            mFontAdapter.notifyItemChanged(change.position, change.payload)
        } else {
            change.dispatchTo(mFontAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
        // Only a whole-list replacement counts as the view being prepared.
        if (change.type == ListChange.Type.CHANGE_ALL) {
            notifyViewPrepared()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVMDelegate.vm.fontListLiveDate.observe(this, Observer { change ->
            mVMDelegate.fontList.clear()
            mVMDelegate.fontList.addAll(change.list)
            notifyChange(change)
        })
        // If the delegate list is empty, it is filled from the LiveData's current value when there
        // is one; otherwise loadFontData is called, and the result arrives through the observer
        // above.
        if (mVMDelegate.fontList.isEmpty()) {
            val vmList = mVMDelegate.vm.fontListLiveDate.value?.list
            if (vmList != null && vmList.isNotEmpty()) {
                Log.d(TAG, "vmList isNotEmpty")
                mVMDelegate.fontList.addAll(vmList)
                mFontAdapter.updateCurrentSelectIfNeed()
                mFontAdapter.notifyDataSetChanged()
                notifyViewPrepared()
            } else {
                Log.d(TAG, "load cache")
                mVMDelegate.vm.loadFontData(false)
            }
        } else {
            Log.d(TAG, "fontList isNotEmpty")
            mFontAdapter.updateCurrentSelectIfNeed()
            notifyViewPrepared()
        }
    }

    private fun notifyViewPrepared() {
        Log.d(TAG, "notifyViewPrepared")
        onViewPreparedListener?.onPrepared()
    }

    fun setViewModel(delegate: FontVMDelegate) {
        // Later calls are ignored, so the first delegate stays bound for the fragment's life.
        if (!::mVMDelegate.isInitialized) {
            mVMDelegate = delegate
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mVMDelegate.vm.fontListLiveDate.removeObservers(this)
    }

    /**
     * -1 means no scroll is waiting; any value of 0 or more is applied and cleared in onResume.
     */
    private var pendingScrollToPosition = -1
    override fun onResume() {
        super.onResume()
        if (pendingScrollToPosition >= 0) {
            doScrollToPositionInCenter(pendingScrollToPosition)
            cancelPendingScroll()
        }
    }

    fun cancelPendingScroll() {
        pendingScrollToPosition = -1
    }

    fun scrollToPosition(position: Int) {
        mFontAdapter.setSelectPosition(position)
        if (isResumed) {
            doScrollToPositionInCenter(position)
        } else {
            pendingScrollToPosition = position
        }
    }

    fun doScrollToPositionInCenter(position: Int) {
        // Positions 0 and 1 scroll to the start. Position 5 places item 4 at the leading edge,
        // offset by 37.5 dp in pixels.
        if (position < 2) {
            layoutManager.scrollToPosition(0)
        } else {
            val halfTextButtonWidth = CommonUtil.dip2px(HALF_BUTTON_WIDTH)
            layoutManager.scrollToPositionWithOffset(position - 1, halfTextButtonWidth)
        }
    }

    override fun touchCancel(touchInEditText: Boolean) {
        // A touch outside the edit text dismisses the editor; a touch inside it is ignored.
        if (!touchInEditText) cancel()
    }

    interface OnFontChangeListener {
        fun onFontChange(fontName: String)
    }

    interface OnViewPreparedListener {
        fun onPrepared()
    }

    private val HALF_BUTTON_WIDTH = 37.5f
}

private const val TAG = "FontBIZ"
