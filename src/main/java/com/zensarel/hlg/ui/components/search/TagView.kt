/*
 * A frame around one child view that can be checked, showing its check flag to drawable selectors
 * as state_checked.
 */
package com.zensarel.hlg.ui.components.search

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

class TagView<T : View>(context: Context) : FrameLayout(context), Checkable {



    private var checked = false

    /**
     * Unchecked cast of the first child, so a child of type T must exist before this is read.
     */
    val tagView: T
        get() = getChildAt(0) as T

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot leaves room to merge state_checked.
        var states = super.onCreateDrawableState(extraSpace + 1)

        if (isChecked) {
            mergeStates(states, CHECKED_STATE_SET)
        }

        return states
    }

    override fun setChecked(checked: Boolean) {
        // Redraws only when the value really changes.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }


    companion object {
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        fun mergeStates(a: IntArray, b: IntArray) = mergeDrawableStates(a, b)
    }
}
