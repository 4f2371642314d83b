package com.velbeno.gifshow.album.vm.viewdata

import android.os.Bundle
import com.velbeno.gifshow.album.AlbumActivityOption
import com.velbeno.gifshow.album.AlbumCustomOption
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumUiOption
import com.velbeno.gifshow.album.IMainEventListener
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.base.fragment.ViewBinderOption

/**
 * The options one album screen runs with, read back from its arguments (AlbumOptions.toBundle), and
 * the listener its opener set.
 */
class AlbumOptionHolder(
    var uiOption: AlbumUiOption,
    var limitOption: AlbumLimitOption,
    var fragmentOption: AlbumFragmentOption,
    var activityOption: AlbumActivityOption,
    var customOption: AlbumCustomOption,
    var viewBinderOption: ViewBinderOption
) {

    companion object {
        fun fromBundle(bundle: Bundle?): AlbumOptionHolder {
            val args = bundle ?: Bundle()
            return AlbumOptionHolder(
                AlbumUiOption.fromBundle(args),
                AlbumLimitOption.fromBundle(args),
                AlbumFragmentOption.fromBundle(args),
                AlbumActivityOption.fromBundle(args),
                AlbumCustomOption.fromBundle(args),
                ViewBinderOption.fromBundle(args)
            )
        }
    }

    var listener: IMainEventListener? = null

    /**
     * The album media type to load (0 video, 1 image, 2 all): all, unless the tabs ask for one kind only.
     */
    @AlbumConstants.AlbumMediaType
    val loadType: Int
        get() {
            val tabs = fragmentOption.tabList ?: return 2
            val hasVideo = tabs.contains(0)
            val hasImage = tabs.contains(1)
            return when {
                tabs.contains(2) || (hasVideo && hasImage) -> 2
                hasImage -> 1
                hasVideo -> 0
                else -> 2
            }
        }
}
