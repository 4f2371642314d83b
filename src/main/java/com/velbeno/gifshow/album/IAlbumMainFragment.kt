package com.velbeno.gifshow.album

import androidx.fragment.app.Fragment
import app.album.fragment.FragmentLifecycleListener

/**
 * The album's main screen as a fragment an app hosts (AlbumSdk.createAlbumMainFragment).
 */
interface IAlbumMainFragment {

    fun getFragment(): Fragment

    /** True when the album handled the back press itself. */
    fun onBackPressed(): Boolean

    fun setFragmentEventListener(listener: IMainEventListener?)

    fun setFragmentEventListener(listener: FragmentLifecycleListener?)

    fun setPreviewFinishListener(listener: PreviewPageFinishListener?)

    /** Told when the preview page that the album opened is closed. */
    interface PreviewPageFinishListener {
        fun onPreviewPageFinished()
    }
}
