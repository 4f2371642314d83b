/*
 * Default preview-item factory that returns null for every position and media, so it supplies no
 * custom preview item.
 */
package com.velbeno.gifshow.album

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.album.widget.preview.MediaPreviewBaseItem

class EmptyPreviewItem : IPreviewItem {
    override fun onGetPreviewItem(position: Int, media: ISelectableData): MediaPreviewBaseItem? {
        return null
    }
}
