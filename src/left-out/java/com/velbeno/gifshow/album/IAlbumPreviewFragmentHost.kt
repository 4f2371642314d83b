/*
 * Lets a host expose the MediaPreviewFragment it holds to other code.
 */
package com.velbeno.gifshow.album

import com.velbeno.gifshow.album.preview.MediaPreviewFragment

interface IAlbumPreviewFragmentHost {
    val albumPreviewFragment: MediaPreviewFragment
}
