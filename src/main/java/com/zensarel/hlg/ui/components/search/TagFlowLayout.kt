/*
 * Builds its children from a TagFlowAdapter. rebuildTags wraps each created view in a TagView,
 * checks the preselected ones and wires each tap to toggleTag, which keeps selectedPositions in
 * step with the TagViews' checked state. Setting the adapter and the adapter's onChanged both
 * clear the selection and rebuild every child, so a position is always the child's index. checkTag
 * and uncheckTag also tell the adapter through onItemSelected and onItemUnselected.
 */
package com.zensarel.hlg.ui.components.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import flow.TagFlowAdapter
import com.zensarel.hlg.R

/**
 * A flow layout of selectable tags: each adapter view is wrapped in a TagView that holds its checked
 * state. At most max_select tags are checked (0 or less: no limit; 1: a tap moves the selection).
 * Taps are reported to the tag click listener.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlowLayout(context, attrs, defStyleAttr), TagFlowAdapter.DataChangeListener {

    interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    /**
     * Read from the max_select attribute; it stays -1 when the attribute is absent.
     */
    private var maxSelectCount = -1

    /**
     * Holds child indexes, since each adapter position adds exactly one child, in order.
     */
    private val selectedPositions = HashSet<Int>()

    private var onTagClickListener: OnTagClickListener? = null

    /** Setting an adapter drops the old selection and builds the tags anew. */
    var adapter: TagFlowAdapter<*, *>? = null
        set(value) {
            field = value
            value?.setListener(this)
            selectedPositions.clear()
            rebuildTags()
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        maxSelectCount = attributes.getInt(R.styleable.TagFlowLayout_max_select, -1)
        attributes.recycle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun typedAdapter() = adapter as TagFlowAdapter<Any?, View>?

    private fun rebuildTags() {
        removeAllViews()
        val adapter = typedAdapter() ?: return
        for (position in 0 until adapter.getSize()) {
            val item = adapter.getItem(position)
            val view = adapter.createView(this, position, item)
            val tag = TagView<View>(context)
            // Lets the inner view take its pressed and checked drawable state from the TagView.
            view.isDuplicateParentStateEnabled = true
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tag.addView(view)
            addView(tag)
            // Preselection follows isSelectable alone and is not capped by max_select.
            if (adapter.isSelectable(position, item)) {
                checkTag(position, tag)
                selectedPositions.add(position)
            }
            // Makes the inner view not clickable, so taps reach the TagView's listener.
            view.isClickable = false
            // The toggle runs before the listener, so the listener sees the new state; the
            // listener's Boolean result is ignored.
            tag.setOnClickListener { v ->
                toggleTag(tag, position)
                onTagClickListener?.onTagClick(v, position, this)
            }
        }
    }

    /** A data change discards the selection; the adapter's isSelectable gives it anew. */
    override fun onChanged() {
        selectedPositions.clear()
        rebuildTags()
    }

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        this.onTagClickListener = onTagClickListener
    }

    private fun checkTag(position: Int, view: TagView<View>) {
        view.isChecked = true
        typedAdapter()?.onItemSelected(position, view.tagView)
    }

    private fun uncheckTag(position: Int, view: TagView<View>) {
        view.isChecked = false
        typedAdapter()?.onItemUnselected(position, view.tagView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toggleTag(view: TagView<View>, position: Int) {
        if (!view.isChecked) {
            // Single-select: with {2} selected, a tap on 5 unchecks 2 and checks 5.
            if (maxSelectCount == 1 && selectedPositions.size == 1) {
                val previous = selectedPositions.first()
                (getChildAt(previous) as? TagView<View>)?.let { uncheckTag(previous, it) }
                selectedPositions.remove(previous)
                checkTag(position, view)
                selectedPositions.add(position)
            } else if (maxSelectCount <= 0 || selectedPositions.size < maxSelectCount) {
                checkTag(position, view)
                selectedPositions.add(position)
            }
        } else {
            // A checked tag is always unchecked on tap, whatever the limit.
            uncheckTag(position, view)
            selectedPositions.remove(position)
        }
    }
}
