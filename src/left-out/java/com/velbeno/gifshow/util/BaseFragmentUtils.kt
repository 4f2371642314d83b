/*
 * Static fragment helpers: one pads the nearest ViewPager above a refresh layout, and the other
 * reports whether a fragment's current page response came from cache.
 */
package com.velbeno.gifshow.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kwai.library.widget.refresh.RefreshLayout
import com.velbeno.gifshow.page.PageListOwner
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.utility.AppImmersiveUtils
import com.velbeno.utility.ViewUtil

object BaseFragmentUtils {
    @JvmStatic
    fun adjustLayout(bottomSpace: Int, refreshLayout: RefreshLayout?) {
        if (refreshLayout == null) {
            return
        }
        var bottomSpace = bottomSpace
        val context = refreshLayout.getContext() ?: return
        val statusHeight = ViewUtil.getStatusBarHeight(context)
        // When immersive mode can start, the status bar height is added, e.g. bottomSpace 10 with
        // a 24px status bar becomes 34, and the sum is applied as top padding.
        if (AppImmersiveUtils.canStartImmersiveMode()) {
            bottomSpace = bottomSpace + statusHeight
        }

        var parent = refreshLayout.getParent() as View
        // Walks up the ancestors until it reaches a ViewPager; if the chain reaches a parent that
        // is not a View first, nothing is padded.
        while (parent !is ViewPager) {
            if (parent.getParent() is View) {
                parent = parent.getParent() as View
            } else {
                return
            }
        }
        parent.setPadding(0, bottomSpace, 0, 0)
    }

    @JvmStatic
    fun isCurResponseIsFromCache(fragment: BaseFragment?): Boolean {
        // A null fragment, or any fragment that is not a PageListOwner, counts as not from cache.
        return fragment is PageListOwner && fragment.isCurResponseIsFromCache
    }
}
