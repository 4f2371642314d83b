/*
 * The public contract of the album selection covers reading and editing the ordered list of picked
 * items, checking whether more may be picked, and opening the preview. Listener registration comes
 * from the container it extends.
 */
package com.velbeno.gifshow.album.selected.interact

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.preview.IPreviewPosChangeListener
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData

interface IAlbumSelectController :  IAlbumSelectListenerContainer{
    fun getSelectedMedias(): List<ISelectableData>
    fun setSelectedList(list: List<ISelectableData>)
    fun clearSelectMedias()
    fun getSelectedIndex(data: ISelectableData): Int
    /**
     * Only slots after position are searched, so pass -1 to start the search at slot 0.
     */
    fun findFirstEmptyItem(position: Int): Pair<Int, ISelectableData>?
    fun addSelectItem(data: ISelectableData): Boolean
    fun removeSelectItem(index: Int): Boolean
    fun removeSelectItem(data: ISelectableData): Boolean
    /**
     * Index defaults to the first slot. With needNotify set to false, listeners are not told of
     * the replacement.
     */
    fun changeSelectItem(data: ISelectableData, index:Int = 0, needNotify:Boolean = true): Boolean
    fun swapSelectItem(fromPosition: Int, toPosition: Int)
    fun toggleSelectItem(data: ISelectableData): Boolean
    fun isSelectable(): Boolean

    fun showPreview(fragment: Fragment, position: Int, list: List<ISelectableData>, @AlbumConstants.AlbumMediaType mediaType: Int, shareViewInfo: ShareViewInfo? = null,listener: IPreviewPosChangeListener? = null)
}
