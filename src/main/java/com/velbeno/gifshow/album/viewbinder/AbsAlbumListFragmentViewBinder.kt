/*
 * Abstract binder for an album list fragment that holds only a nullable recycler view reference.
 */
package com.velbeno.gifshow.album.viewbinder

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsAlbumListFragmentViewBinder(val fragment: Fragment) : IAlbumViewBinder {
    var mRecyclerView: RecyclerView? = null
}
