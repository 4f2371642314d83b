/*
 * Supplies the album's default preview screen: each request creates a new MediaPreviewWrapFragment
 * and gives it the caller's argument Bundle unchanged.
 */
package com.velbeno.gifshow.album.util

import android.os.Bundle

import com.velbeno.gifshow.album.IAlbumMainFragment
import com.velbeno.gifshow.album.IAlbumPreviewFragmentHost
import com.velbeno.gifshow.album.preview.MediaPreviewWrapFragment

class DefaultPreviewIntentConfig : IAlbumMainFragment.IPreviewIntentConfig {
    override fun getPreviewFragment(args: Bundle?): IAlbumPreviewFragmentHost {
        return MediaPreviewWrapFragment().apply {
            arguments = args
        }
    }
}
