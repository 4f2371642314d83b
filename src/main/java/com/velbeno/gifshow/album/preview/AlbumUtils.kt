package com.velbeno.gifshow.album.preview

import com.velbeno.gifshow.album.util.CommonUtil

/**
 * Sizes of the album grid.
 */
object AlbumUtils {

    /**
     * The side of one square grid cell, in pixels.
     */
    class ItemSize(@JvmField val mItemSize: Int)

    /**
     * Cells share the screen's short axis equally, columnCount to a row (at least one column, at
     * least one pixel).
     */
    @JvmStatic
    fun getItemSize(columnCount: Int): ItemSize {
        val columns = if (columnCount > 0) columnCount else 1
        return ItemSize(Math.max(1, CommonUtil.getScreenShortAxis() / columns))
    }
}
