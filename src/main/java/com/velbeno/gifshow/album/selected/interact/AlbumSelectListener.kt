/*
 * Callbacks for changes to the selection: onChangeAll covers set, clear and slot replacement, and
 * the others cover single adds, removals and swaps.
 */
package com.velbeno.gifshow.album.selected.interact

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData

interface AlbumSelectListener {
    fun onChangeAll(list: List<ISelectableData>?)
    fun onItemAdded(data: ISelectableData)
    fun onItemRemoved(data: ISelectableData, index: Int)
    /**
     * @param fromPosition 相当于原数组的索引
     * @param toPosition 相当于替换索引后的数组的索引位置
     */
    fun onItemSwapped(fromPosition: Int, toPosition: Int)
}
