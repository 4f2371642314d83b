/*
 * Extends the public selection contract with the observable list, the status of the last add
 * attempt, and queries derived from the selected items.
 */
package com.velbeno.gifshow.album.selected.interact

import androidx.lifecycle.MutableLiveData

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.base.livedata.ListLiveData

interface InternalAlbumSelectController : IAlbumSelectController{
    /**
     * 相册选择数据的 LiveData
     */
    fun getSelectListLiveData(): ListLiveData<ISelectableData>
    /**
     * In the shown implementation, free slots are left out of the sum.
     */
    fun getSelectMediasTotalDuration(): Long
    fun hasSelectedVideo(): Boolean
    /**
     * 删除不存在的已选文件
     * @return 是否发生删除
     */
    fun removeUnExistSelectedFiles(): Boolean
    /**
     * 点击/长按条目情况 + 长按松手情况
     */
    fun getSelectItemStatus(): MutableLiveData<Int>
    /**
     * Empty until the first successful add or slot replacement.
     */
    fun getLastSelectPath():String
}
