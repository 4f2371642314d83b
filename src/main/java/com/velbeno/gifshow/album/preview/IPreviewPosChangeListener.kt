package com.velbeno.gifshow.album.preview

/**
 * Told when the preview pager moves to another item, so the list behind it can follow.
 */
interface IPreviewPosChangeListener {
    fun onPreviewPosChanged(position: Int)
}
