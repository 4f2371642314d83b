package com.velbeno.gifshow.album.selected.interact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.album.util.ObjectStore
import com.velbeno.gifshow.album.preview.IPreviewPosChangeListener
import com.velbeno.gifshow.album.preview.MediaPreviewInfo
import com.velbeno.gifshow.album.util.AccessIds
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.album.vm.SelectItemStatus
import com.velbeno.gifshow.album.vm.viewdata.AlbumOptionHolder
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.album.vm.viewdata.isVideoType
import com.velbeno.gifshow.base.livedata.ListLiveData
import com.velbeno.gifshow.models.EmptyQMedia
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.Log
import java.io.File

/**
 * Internal top-level constant, so any file in this module can log under this tag.
 */
internal const val TAG = "AlbumSelectControllerImpl"

/**
 * The album's selection: the selected items in pick order (EmptyQMedia entries are free slots of a
 * fixed-slot selection), the limits of albumOptionHolder checked on each add, and the listeners
 * told of each change.
 */
class AlbumSelectControllerImpl(
    val albumOptionHolder: AlbumOptionHolder,
    private val listenerDelegate: AlbumSelectListenerDelegate = AlbumSelectListenerDelegate()
) : InternalAlbumSelectController, IAlbumSelectListenerContainer by listenerDelegate {

    private val selectListLiveData = ListLiveData<ISelectableData>()
    private val selectItemStatus = MutableLiveData<Int>()
    private var lastSelectPath = ""

    override fun getSelectedMedias(): List<ISelectableData> = selectListLiveData.getList() ?: emptyList()

    override fun setSelectedList(list: List<ISelectableData>) {
        selectListLiveData.changeAll(list)
        listenerDelegate.onChangeAll(getSelectedMedias())
    }

    override fun clearSelectMedias() {
        selectListLiveData.clear()
        listenerDelegate.onChangeAll(getSelectedMedias())
    }

    override fun getSelectedIndex(data: ISelectableData): Int = getSelectedMedias().indexOf(data)

    /**
     * The first free slot (an EmptyQMedia) after position, or null when every slot is taken.
     */
    override fun findFirstEmptyItem(position: Int): Pair<Int, ISelectableData>? {
        val list = getSelectedMedias()
        for (i in (position + 1).coerceAtLeast(0) until list.size) {
            if (list[i] is EmptyQMedia) {
                return Pair(i, list[i])
            }
        }
        return null
    }

    /**
     * Adds data after the limit checks; a refused add publishes its status code through
     * getSelectItemStatus() and returns false. Single select replaces the selection.
     */
    override fun addSelectItem(data: ISelectableData): Boolean {
        if (getSelectedIndex(data) >= 0) {
            return false
        }
        val status = canNotSelect(data)
        if (status < SelectItemStatus.SELECT_VIDEO_NO_ERROR) {
            Log.i(TAG, "addSelectItem refused, status=$status path=${data.path}")
            selectItemStatus.value = status
            return false
        }
        if (albumOptionHolder.limitOption.singleSelect && getSelectedMedias().isNotEmpty()) {
            clearSelectMedias()
        }
        selectListLiveData.add(data)
        lastSelectPath = data.path ?: ""
        selectItemStatus.value = SelectItemStatus.SELECT_VIDEO_NO_ERROR
        listenerDelegate.onItemAdded(data)
        return true
    }

    override fun removeSelectItem(index: Int): Boolean {
        val data = getSelectedMedias().getOrNull(index) ?: return false
        if (!selectListLiveData.removeAt(index)) {
            return false
        }
        listenerDelegate.onItemRemoved(data, index)
        return true
    }

    override fun removeSelectItem(data: ISelectableData): Boolean {
        val index = getSelectedIndex(data)
        return index >= 0 && removeSelectItem(index)
    }

    /**
     * Puts data in slot index (replacing what stands there); listeners hear of it as a whole change.
     */
    override fun changeSelectItem(data: ISelectableData, index: Int, needNotify: Boolean): Boolean {
        if (index < 0 || index >= getSelectedMedias().size) {
            return false
        }
        selectListLiveData.setItem(index, data)
        lastSelectPath = data.path ?: ""
        if (needNotify) {
            listenerDelegate.onChangeAll(getSelectedMedias())
        }
        return true
    }

    override fun swapSelectItem(fromPosition: Int, toPosition: Int) {
        val size = getSelectedMedias().size
        if (fromPosition !in 0 until size || toPosition !in 0 until size) {
            return
        }
        selectListLiveData.swapItem(fromPosition, toPosition)
        listenerDelegate.onItemSwapped(fromPosition, toPosition)
    }

    override fun toggleSelectItem(data: ISelectableData): Boolean {
        return if (getSelectedIndex(data) >= 0) {
            removeSelectItem(data)
        } else {
            addSelectItem(data)
        }
    }

    /**
     * Another item may still be picked: fewer than maxCount real items are selected.
     */
    override fun isSelectable(): Boolean =
        getSelectedMedias().count { it !is EmptyQMedia } < albumOptionHolder.limitOption.maxCount

    /**
     * Hands the list to the preview page: the items, each with its pick order (-1 when not picked),
     * are stored in ObjectStore for the page's MediaPreviewViewModel, and the page's arguments name
     * that key, the start position and the tab. The preview page itself (MediaPreviewFragment) is
     * not in this tree, so the arguments are only logged; the stored list is dropped again.
     */
    override fun showPreview(
        fragment: Fragment,
        position: Int,
        list: List<ISelectableData>,
        @AlbumConstants.AlbumMediaType mediaType: Int,
        shareViewInfo: ShareViewInfo?,
        listener: IPreviewPosChangeListener?
    ) {
        if (position !in list.indices) {
            Log.i(TAG, "showPreview: position $position out of ${list.size}")
            return
        }
        val infos = list.map { MediaPreviewInfo(it, getSelectedIndex(it).let { i -> if (i >= 0) i + 1 else -1 }) }
        val key = ObjectStore.getInstance().put<Array<MediaPreviewInfo>>(infos.toTypedArray())
        val args = Bundle().apply {
            putString(AccessIds.ALBUM_PREVIEW_MEDIA_LIST_KEY, key)
            putInt(AccessIds.ALBUM_PREVIEW_CURRENT_MEDIA_INDEX, position)
            putInt(AccessIds.ALBUM_PREVIEW_TAB_TYPE, mediaType)
            putInt(AccessIds.ALBUM_PREVIEW_SELECTED_COUNT, getSelectedMedias().count { it !is EmptyQMedia })
        }
        Log.i(TAG, "showPreview: no preview page to open, args=$args")
        ObjectStore.getInstance().remove<Array<MediaPreviewInfo>>(key)
    }

    override fun getSelectListLiveData(): ListLiveData<ISelectableData> = selectListLiveData

    override fun getSelectMediasTotalDuration(): Long =
        getSelectedMedias().filter { it !is EmptyQMedia }.sumOf { it.duration }

    override fun hasSelectedVideo(): Boolean = getSelectedMedias().any { it !is EmptyQMedia && it.isVideoType() }

    override fun removeUnExistSelectedFiles(): Boolean {
        val absent = getSelectedMedias().filter { it !is EmptyQMedia && (it.path == null || !File(it.path!!).exists()) }
        absent.forEach { removeSelectItem(it) }
        return absent.isNotEmpty()
    }

    override fun getSelectItemStatus(): MutableLiveData<Int> = selectItemStatus

    override fun getLastSelectPath(): String = lastSelectPath

    /**
     * Why data may not be added: a SelectItemStatus error code (negative), or
     * SELECT_VIDEO_NO_ERROR. An item already selected is never refused.
     */
    fun canNotSelect(data: ISelectableData): Int {
        val limit = albumOptionHolder.limitOption
        if (getSelectedIndex(data) >= 0) {
            return SelectItemStatus.SELECT_VIDEO_NO_ERROR
        }
        val selected = if (limit.singleSelect) emptyList<ISelectableData>() else getSelectedMedias().filter { it !is EmptyQMedia }
        if (!limit.singleSelect && selected.size >= limit.maxCount) {
            return SelectItemStatus.SELECT_VIDEO_TO_MANY
        }
        if (!limit.mixTypeSupported && selected.isNotEmpty() && selected[0].isVideoType() != data.isVideoType()) {
            return SelectItemStatus.SELECT_VIDEO_MIX_TYPE_ERROR
        }
        if (data is QMedia) {
            if (limit.minSize > 0 && data.size < limit.minSize) {
                return SelectItemStatus.SELECT_VIDEO_TO_SMALL
            }
            if (data.size > limit.maxSize) {
                return SelectItemStatus.SELECT_VIDEO_TO_BIG
            }
        }
        if (data.isVideoType()) {
            if (data.duration > limit.maxDurationPerVideo) {
                return SelectItemStatus.SELECT_VIDEO_SINGLE_VIDEO_TO_LONG
            }
            if (data.duration < limit.minDurationPerVideo) {
                return SelectItemStatus.SELECT_VIDEO_SINGLE_VIDEO_TO_SHORT
            }
            val videoTotal = selected.filter { it.isVideoType() }.sumOf { it.duration } + data.duration
            if (videoTotal > limit.maxTotalVideoDuration) {
                return SelectItemStatus.SELECT_VIDEO_TO_LONG
            }
        }
        return SelectItemStatus.SELECT_VIDEO_NO_ERROR
    }
}
