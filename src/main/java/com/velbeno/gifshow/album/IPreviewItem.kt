/*
 * Supplies a custom preview item for the media at a position, or null for none.
 */
package com.velbeno.gifshow.album

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.album.widget.preview.MediaPreviewBaseItem

interface IPreviewItem {
    fun onGetPreviewItem(position: Int, media: ISelectableData): MediaPreviewBaseItem?
}
