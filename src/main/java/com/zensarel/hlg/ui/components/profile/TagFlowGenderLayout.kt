/*
 * A flow layout of selectable tags for gender items. Each adapter item view is wrapped in a
 * TagView, and clicking it toggles its position in selectedPositions within maxSelectCount.
 * Setting the adapter, or its onChanged, clears the selection and rebuilds every tag, starting
 * from the positions the adapter reports as selectable. Checked changes go through checkTag and
 * uncheckTag so the adapter can restyle the tag. onSelectListener gets a copy of the selection
 * after a rebuild, a toggle or a lowered limit. The selection survives state saving as a
 * "|"-joined list of positions stored next to the parent's state.
 */
package com.zensarel.hlg.ui.components.profile

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import flow.TagFlowAdapter as FlowAdapter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.search.FlowLayout
import com.zensarel.hlg.ui.components.search.TagView

class TagFlowGenderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlowLayout(context, attrs, defStyleAttr), FlowAdapter.DataChangeListener {

    companion object {
        /**
         * Bundle keys: chooseKey holds the joined selected positions and defaultKey holds the
         * parent layout's own saved state.
         */
        var chooseKey = "key_choose_pos"
        var defaultKey = "key_default"
    }

    // 最大选中个数
    private var maxSelectCount = -1

    // 已选位置
    private val selectedPositions = HashSet<Int>()

    // 列表数据源
    var adapter: FlowAdapter<GenderTextView.GenderData, AppCompatTextView>? = null
        set(value) {
            // Registers this layout for data changes, then clears the selection and rebuilds. A
            // null adapter just empties the layout.
            field = value
            value?.setListener(this)
            selectedPositions.clear()
            rebuildTags()
        }

    // 选中回调
    private var onSelectListener: OnSelectListener? = null

    // 点击回调
    private var onTagClickListener: OnTagClickListener? = null

    /**
     * Returns a copy, so callers cannot change the internal selection.
     */
    val selectedList: Set<Int>
        get() = HashSet(selectedPositions)

    interface OnSelectListener {
        fun onSelectionChanged(selected: Set<Int>)
    }

    interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }
    init {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        // The default of -1 means no limit, because toggleTag treats any value ≤ 0 as unlimited.
        maxSelectCount = attributes.getInt(R.styleable.TagFlowLayout_max_select, -1)
        attributes.recycle()
    }

    private fun rebuildTags() {
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getSize()) {
            val item = adapter.getItem(position)
            val view = adapter.createView(this, position, item)

            // Each item view goes inside a TagView wrapper. Duplicating the parent state lets the
            // item draw the wrapper's checked and pressed states.
            val textView1 =TagView<AppCompatTextView>(context)
            view.isDuplicateParentStateEnabled = true
            val textView=view
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView1.addView(view)
            addView(textView1)

            // The adapter's answer is nullable and !! throws on null. Preselected positions are
            // taken as they are, without checking maxSelectCount.
            if (adapter.isSelectable(position, adapter.getItem(position))!!) {
                checkTag(position, textView1)
                selectedPositions.add(position)
            }

            // The inner view is made not clickable so taps reach the wrapper's listener.
            textView.isClickable = false
            textView1.setOnClickListener(View.OnClickListener { v ->
                toggleTag(textView1, position)
                // The toggle has already run by now. The callback's Boolean result is not used.
                onTagClickListener?.onTagClick(v, position, this)
            })
        }

        // Called once per rebuild, even when nothing is selected.
        onSelectListener?.onSelectionChanged(HashSet(selectedPositions))
    }

    override fun onChanged() {
        selectedPositions.clear()
        rebuildTags()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (index in 0 until childCount) {
            // The cast holds because rebuildTags adds only TagView children. A wrapper whose inner
            // view is GONE is hidden too so it takes no space, and nothing here shows it again.
            val child = getChildAt(index) as TagView<*>
            if (child.visibility != GONE) {
                if (child.tagView.visibility == GONE) {
                    child.visibility = GONE
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val key = state.getString(chooseKey)
            if (!TextUtils.isEmpty(key)) {
                // For example "2|0|5" restores positions 2, 0 and 5. A position with no child is
                // only added to the set, and a part that is not a number makes toInt throw.
                val keys: Array<String> =
                    key!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (keyId in keys) {
                    val tmp = keyId.toInt()
                    selectedPositions.add(tmp)
                    val child = getChildAt(tmp)
                    if (child is TagView<*>) {
                        checkTag(tmp, child as TagView<AppCompatTextView>)
                    }
                }
            }
            // The parent's state was stored nested under defaultKey, so it is taken out before
            // being passed on.
            super.onRestoreInstanceState(state.getParcelable(defaultKey))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(defaultKey, super.onSaveInstanceState())

        // Joins positions in HashSet order, e.g. {0,2,5} gives "0|2|5|" and the final "|" is cut
        // off. An empty selection saves "".
        var keys = ""
        if (this.selectedPositions.size > 0) {
            for (key in this.selectedPositions) {
                keys += "$key|"
            }
            keys = keys.substring(0, keys.length - 1)
        }
        bundle.putString(chooseKey, keys)
        return bundle
    }

    /**
     * 最大选中个数
     *
     * @param count 个数
     */
    fun setMaxSelectCount(count: Int) {
        // Lowering the limit below the current count unchecks every selection, not just the
        // extras. A count ≤ 0 never clears anything.
        if (count > 0 && selectedPositions.size > count) {
            for (pos in selectedPositions) {
                val child = getChildAt(pos)
                if (child is TagView<*>) {
                    uncheckTag(pos, child as TagView<AppCompatTextView>)
                }
            }
            selectedPositions.clear()
            onSelectListener?.onSelectionChanged(HashSet(selectedPositions))
        }
        maxSelectCount = count
    }

    /**
     * 选中回调
     *
     */
    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }

    /**
     * 标签点击回调
     *
     */
    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        this.onTagClickListener = onTagClickListener
    }

    /**
     * The adapter's onItemSelected and onItemUnselected serve as select and deselect hooks for
     * restyling the tag.
     */
    fun checkTag(position: Int, view: TagView<AppCompatTextView>) {
        view.isChecked = true
        adapter?.onItemSelected(position, view.tagView)
    }

    fun uncheckTag(position: Int, view: TagView<AppCompatTextView>) {
        view.isChecked = false
        adapter?.onItemUnselected(position, view.tagView)
    }

    /**
     * An unchecked tag with a limit of 1 and one selection swaps the selection, like a radio
     * button. Otherwise it is added only when unlimited or under the limit, e.g. with a limit of 3
     * and 3 selected, a fourth click returns without notifying. A checked tag is always unchecked.
     */
    private fun toggleTag(view: TagView<AppCompatTextView>, position: Int) {
        if (!view.isChecked) {
            if (maxSelectCount == 1 && selectedPositions.size == 1) {
                val iterator = selectedPositions.iterator()
                val pos = iterator.next()
                // If the old position has no TagView, nothing changes, but the listener below is
                // still notified.
                if (getChildAt(pos) is TagView<*>) {
                    val tagView = getChildAt(pos) as TagView<AppCompatTextView>
                    uncheckTag(pos, tagView)
                    checkTag(position, view)
                    selectedPositions.remove(pos)
                    selectedPositions.add(position)
                }
            } else {
                if ((maxSelectCount <= 0 || selectedPositions.size < maxSelectCount)) {
                    checkTag(position, view)
                    selectedPositions.add(position)
                } else {
                    return
                }
            }
        } else {
            uncheckTag(position, view)
            selectedPositions.remove(position)
        }
        onSelectListener?.onSelectionChanged(HashSet(selectedPositions))
    }
}
