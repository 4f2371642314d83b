/*
 * Tracks the app bar offset for the combined search screen. It records whether the bar is fully
 * expanded, stores the collapse offset, and publishes whether content above can still be scrolled.
 */
package app.search.all.ui

import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

/**
 * AppBarLayout 偏移监听
 */
class SearchAppBarOffsetListener(private val fragment: SearchResultAllFragment) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // 偏移量不小于 0 时 AppBarLayout 完全展开
        fragment.setAppBarExpanded(verticalOffset >= 0)
        // The offset is stored only while the bar is at least partly collapsed. Expanding fully
        // leaves the last negative offset in place.
        if (!fragment.isAppBarExpanded()) {
            fragment.appBarViewModel.appBarOffset.value = verticalOffset
        }
        // canScrollUp is false only when the bar is fully expanded and the list has not been
        // scrolled. For example, offset 0 with an unscrolled list gives false.
        fragment.appBarViewModel.canScrollUp.value =
            !(fragment.isAppBarExpanded() && !fragment.isListScrolled())
    }
}
