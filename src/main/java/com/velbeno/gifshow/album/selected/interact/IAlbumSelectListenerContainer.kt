/*
 * Registration of the listeners that hear each change to the selection.
 */
package com.velbeno.gifshow.album.selected.interact

interface IAlbumSelectListenerContainer {
    fun registerSelectListener(listener: AlbumSelectListener)
    fun unRegisterSelectListener(listener: AlbumSelectListener)
    fun clearSelectListeners()
}
