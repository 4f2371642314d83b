/*
 * Holds the recycler's side padding, half the gap between items, and the item size.
 */
package com.velbeno.gifshow.widget.autoadaptive

data class AutoAdaptiveRecyclerViewConfig(
        val recyclerViewLeftRightPadding: Int,
        val itemMiddleMarginHalf: Int,
        val itemSize: Int
)
