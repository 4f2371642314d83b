package com.velbeno.gifshow.album.preview

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import java.io.Serializable

/**
 * One item of the preview pager: the media and its place in the selection (selectIndex is -1 while
 * it is not selected, else its 1-based pick order).
 */
class MediaPreviewInfo(val media: ISelectableData, var selectIndex: Int = -1) : Serializable {

    fun isSelected(): Boolean = selectIndex >= 0

    fun select(index: Int) {
        selectIndex = index
    }

    fun unSelect() {
        selectIndex = -1
    }

    /**
     * An item picked before it was unselected moves one place up.
     */
    fun decreaseSelectIndex() {
        if (selectIndex > 0) {
            selectIndex--
        }
    }
}
