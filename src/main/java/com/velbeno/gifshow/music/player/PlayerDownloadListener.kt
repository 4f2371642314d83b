/*
 * Callback telling its holder that a PlayItem's audio is fully cached.
 */
package com.velbeno.gifshow.music.player

import com.velbeno.gifshow.music.data.PlayItem

interface PlayerDownloadListener {
    fun onCompleted(music: PlayItem)
}
