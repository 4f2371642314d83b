/*
 * Pluggable album banner that supplies its fragment and header height, receives header scroll
 * progress and tab type, and says whether expansion scrolls freely.
 */
package com.velbeno.gifshow.album

import androidx.fragment.app.Fragment

interface IBannerExtension {
    fun getFragment(vararg args: Any): Fragment

    fun getHeaderHeight(): Int

    fun setExpandListener(l: AlbumExtensionExpandListener)

    fun onHeaderScroll(scrollYProp: Float, duration: Int, offset: Int, velocityY: Float)

    fun setTabType(type: Int)

    fun isExpandFreelyScroll(): Boolean
}
