package com.velbeno.gifshow.v3.editor.font

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.v3.editor.font.adapter.FontAdapter
import com.velbeno.gifshow.v3.editor.font.adapter.FontPayload
import com.velbeno.gifshow.v3.editor.font.model.FontDownloadState
import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.utility.Log
import ui.list.diff.model.ListChange

/**
 * The font list shown over the soft keyboard while a text is typed: one row of the fonts of the
 * delegate's view model; a pick is told to the font change listener, and the view prepared
 * listener hears when the list shows the whole list.
 */
class FontPopupWindow(private val fragment: Fragment, private val delegate: FontVMDelegate) :
    PopupWindow(fragment.requireContext()), IFontViewHost {

    private val recyclerView = RecyclerView(fragment.requireContext())
    private val fontAdapter: FontAdapter
    private var onFontChangeListener: OnFontChangeListener? = null
    private var onViewPreparedListener: OnViewPreparedListener? = null

    private val fontListObserver = Observer<ListChange<FontViewData>> { change ->
        delegate.fontList.clear()
        delegate.fontList.addAll(change.list)
        notifyChange(change)
    }

    override val activity: Activity?
        get() = fragment.activity

    override val layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager

    override fun getFontChangeListener(): OnFontChangeListener? = onFontChangeListener

    init {
        recyclerView.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        fontAdapter = FontAdapter(this, delegate)
        recyclerView.adapter = fontAdapter
        contentView = recyclerView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = false
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
    }

    fun setOnFontChangeListener(listener: OnFontChangeListener?) {
        onFontChangeListener = listener
    }

    fun setOnViewPreparedListener(listener: OnViewPreparedListener?) {
        onViewPreparedListener = listener
    }

    /** Shows the list with its bottom y pixels above the screen's bottom, centred on x. */
    fun showAtTop(parent: View?, x: Int, y: Int) {
        if (parent == null || parent.windowToken == null) {
            return
        }
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, x - parent.width / 2, y)
        // Observing hands over the view model's latest list at once; without one the fonts are loaded.
        delegate.vm.fontListLiveDate.observeForever(fontListObserver)
        if (delegate.vm.fontListLiveDate.value == null) {
            delegate.vm.loadFontData(false)
        }
    }

    /** Marks the font at position selected and brings it to the middle of the row. */
    fun scrollToPosition(position: Int) {
        if (position < 0) {
            return
        }
        fontAdapter.setSelectPosition(position)
        fontAdapter.doScrollToPositionInCenter(position)
    }

    override fun dismiss() {
        delegate.vm.fontListLiveDate.removeObserver(fontListObserver)
        super.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyChange(change: ListChange<FontViewData>) {
        // A font still coming in only redraws its progress.
        if (change.type == ListChange.Type.CHANGE) {
            val data = change.list[change.position]
            if (FontDownloadState.isInProgress(data.downloadProgress)) {
                fontAdapter.notifyItemChanged(change.position, FontPayload.PROGRESS)
                return
            }
        }
        fontAdapter.updateCurrentSelectIfNeed()
        change.dispatchTo(fontAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        if (change.type == ListChange.Type.CHANGE_ALL) {
            notifyViewPrepared()
        }
    }

    private fun notifyViewPrepared() {
        Log.d(TAG, "notifyViewPrepared")
        onViewPreparedListener?.onPrepared()
    }
}

private const val TAG = "FontPopupWindow"
