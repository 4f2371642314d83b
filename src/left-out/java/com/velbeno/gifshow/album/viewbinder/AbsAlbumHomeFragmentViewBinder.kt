/*
 * Abstract holder that keeps its fragment plus nullable references to a top custom area, a
 * scrollable layout and a view pager, all starting null.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.velbeno.gifshow.album.widget.ScrollableLayout
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsAlbumHomeFragmentViewBinder(val fragment: Fragment) : IAlbumViewBinder {
    var topCustomArea: View? = null
    var mScrollableLayout: ScrollableLayout? = null
    var myViewPager: ViewPager? = null
}
