/*
 * Runnable that scrolls the album fragment's content by a fixed offset when run.
 */
package com.velbeno.gifshow.album.home

import androidx.fragment.app.Fragment

class BottomContentScroller(val fragment: Fragment, val fixOffset: Int, val albumFragment: AlbumFragment) : Runnable {

    override fun run() {
        // The cast throws ClassCastException unless fragment is an AlbumAssetFragment.
        albumFragment.scrollContent((fragment as AlbumAssetFragment), fixOffset)
    }

}
