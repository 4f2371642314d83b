/*
 * Waits for the combined search screen's main list to get a real width, then sets up the main,
 * hashtag and user lists and starts observing search data. After that it unregisters itself so
 * setup runs once. Global layout callbacks can fire before the fragment view or list exists, and
 * those passes are skipped without removing the listener.
 */
package app.search.all.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.common.ServerConfig
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

/**
 * 主列表完成布局(宽度大于 0)后执行初始化, 并移除自身监听
 */
class SearchAllLayoutListener(private val fragment: SearchResultAllFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 在布局就绪时
        if (fragment.view?.findViewById<EpoxyRecyclerView>(ViewIds.mainList) != null) {
            // A width of 0 means layout has not been measured yet. Returning here lets a later
            // layout pass try again.
            fragment.view?.findViewById<EpoxyRecyclerView>(ViewIds.mainList)?.takeIf { it.width > 0 }
                ?.let {
                    // Lists are built before search data is observed, so the first results arrive
                    // into lists that already exist. The hashtag list is set up only when server
                    // config does not hide hashtags.
                    fragment.setupMainList()
                    if (!ServerConfig.isHashTagHidden()) {
                        fragment.setupHashTagList()
                    }
                    fragment.setupUserList()
                    // Removing the listener from the same list's tree observer is what stops setup
                    // from repeating on every later layout pass.
                    fragment.observeSearchData()
                    (fragment.view?.findViewById<EpoxyRecyclerView>(ViewIds.mainList) as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(
                        this as ViewTreeObserver.OnGlobalLayoutListener
                    )
                }
        }
    }
}
