package com.zensarel.hlg.ui.publish.hashtag.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the card editor's thumbnail column: a gap of 8dp above each thumbnail and below the
 * last one, so the cards stand apart and the add buttons between them have room.
 */
class HashTagItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = gap
        val count = parent.adapter?.itemCount ?: 0
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position == count - 1) gap else 0
    }
}
