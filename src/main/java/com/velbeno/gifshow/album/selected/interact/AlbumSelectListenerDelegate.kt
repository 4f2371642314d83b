/*
 * Passes each selection event to every registered listener in registration order, and the
 * controller hands its listener container duties to it. Registering one listener twice makes it
 * hear each event twice, and unregistering removes only one of those entries.
 */
package com.velbeno.gifshow.album.selected.interact

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData

class AlbumSelectListenerDelegate : IAlbumSelectListenerContainer, AlbumSelectListener {
    /**
     * Built on first access as a plain list, so duplicate registrations are kept.
     */
    private val selectListeners: MutableList<AlbumSelectListener> by lazy { ArrayList<AlbumSelectListener>() }

    override fun registerSelectListener(listener: AlbumSelectListener) {
        selectListeners.add(listener)
    }

    override fun unRegisterSelectListener(listener: AlbumSelectListener) {
        selectListeners.remove(listener)
    }

    override fun clearSelectListeners() {
        selectListeners.clear()
    }

    override fun onChangeAll(list: List<ISelectableData>?) {
        // Listeners must not register or unregister inside a callback, because changing the list
        // mid-iteration makes the ArrayList iterator throw.
        selectListeners.forEach {
            it.onChangeAll(list)
        }
    }

    override fun onItemAdded(data: ISelectableData) {
        selectListeners.forEach {
            it.onItemAdded(data)
        }
    }

    override fun onItemRemoved(data: ISelectableData, index: Int) {
        selectListeners.forEach {
            it.onItemRemoved(data, index)
        }
    }

    override fun onItemSwapped(fromPosition: Int, toPosition: Int) {
        selectListeners.forEach {
            it.onItemSwapped(fromPosition, toPosition)
        }
    }
}
