/*
 * Exposes a music item's cover image and partner label, either of which may be null.
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder

import com.velbeno.gifshow.image.KwaiImageView

public interface IMusicCoverHolder {
    fun coverImageView(): KwaiImageView?

    fun musicPartnerLabel(): KwaiImageView?
}
