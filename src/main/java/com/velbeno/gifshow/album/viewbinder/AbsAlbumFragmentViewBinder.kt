/*
 * Abstract binder for an album fragment that holds nullable view references and passes its
 * bindView and onDestroy calls to an optional selected-container binder. The container binder has
 * to be set before bindView runs for it to bind; if it is never set, both calls do nothing.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsAlbumFragmentViewBinder(val fragment: Fragment) : IAlbumViewBinder {
    var bottomContainer: View? = null
    var previewCover: View? = null
    var mPhotoPickerTitleBar: ViewGroup? = null
    var mLeftBtn: View? = null
    var mAlbumListFragmentContainer: View? = null
    var myViewPager: ViewPager? = null
    var mAlbumDivider: View? = null
    var tabStrip: View? = null
    private var selectedContainerViewBinder: AbsSelectedContainerViewBinder? = null

    fun getSelectContainerViewBinder(): AbsSelectedContainerViewBinder? {
        return selectedContainerViewBinder
    }

    fun setSelectContainerViewBinder(viewBinder: AbsSelectedContainerViewBinder) {
        selectedContainerViewBinder = viewBinder
    }

    /**
     * A subclass that overrides this without calling super leaves the container binder unbound.
     */
    override fun bindView(rootView: View) {
        selectedContainerViewBinder?.bindView(rootView)
    }

    override fun onDestroy() {
        selectedContainerViewBinder?.onDestroy()
    }
}
