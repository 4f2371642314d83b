package com.velbeno.gifshow.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose chosen item is brought to the middle of the list: the editor's ratio, theme and
 * filter rows scroll the picked item to the centre.
 */
open class ScrollToCenterRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

  /** How far the middle the items are brought to lies left of the list's own middle, in pixels. */
  private var centerOffset = 0

  /** Brings items to a middle [margin] pixels left of the list's own (the middle of a wider container). */
  fun setLeftMargin(margin: Int) {
    centerOffset = margin
  }

  /** Scrolls so that the item at [position] stands in the middle of the list. */
  fun selectAndScroll(position: Int) {
    val manager = layoutManager as? LinearLayoutManager
    if (manager == null || position < 0) {
      scrollToPosition(position.coerceAtLeast(0))
      return
    }
    val horizontal = manager.orientation == HORIZONTAL
    val child = manager.findViewByPosition(position)
    if (child == null) {
      // Not laid out yet: put it at the middle at once, from the item's measured size when known.
      val listSize = if (horizontal) width else height
      manager.scrollToPositionWithOffset(position, listSize / 2 - if (horizontal) centerOffset else 0)
      return
    }
    if (horizontal) {
      val childCenter = (child.left + child.right) / 2
      smoothScrollBy(childCenter - width / 2 + centerOffset, 0)
    } else {
      val childCenter = (child.top + child.bottom) / 2
      smoothScrollBy(0, childCenter - height / 2)
    }
  }
}
