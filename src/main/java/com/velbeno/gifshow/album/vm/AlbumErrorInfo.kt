package com.velbeno.gifshow.album.vm

import com.velbeno.gifshow.album.util.AlbumErrorInfo
import com.velbeno.gifshow.album.vm.viewdata.AlbumOptionHolder

/**
 * The error texts for the holder's current limits and ui options (made on each read, so they
 * follow option changes).
 */
internal val AlbumOptionHolder.albumErrorInfo: AlbumErrorInfo?
    get() = AlbumErrorInfo(limitOption, uiOption)
