/*
 * Reacts to a true refresh request by raising the published tab's count in the top navigation,
 * jumping back to the first tab, and resetting the request. False values are ignored, so the reset
 * write at the end starts no further work.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.redux.AppStoreHolder
import app.interaction.action.PublisherReeditAction
import com.zensarel.hlg.ui.components.navigation.TopNavigation

/**
 * 更新 tab标题中我的发布的数量
 */
class PublishedTabRefreshObserver(
    private val host: ProfileTabLayoutListener
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // Only the tab whose route is the published-content route is handled; all others fall
            // into the empty else.
            host.profileFragment.profileViewModel.tabs.forEach { tab ->
                when (tab.route) {
                    "/app/main/content/profile/published" -> {
                        // Skipped during a forced refresh, though the reedit flag below is still
                        // cleared.
                        if (!host.profileFragment.profileSharedVm.isForceRefresh) {
                            // Shows one more than the stored publishNum, e.g. 4 becomes 5; with no
                            // stored value it shows 0.
                            val count =
                                host.profileFragment.profileViewModel.publishNum.value?.plus(1) ?: 0
                            host.profileFragment.requireView()
                                .findViewById<TopNavigation>(ViewIds.profileTopTabLayout)
                                .updateTabText(
                                    tab.tabId,
                                    tab.tabName,
                                    count.toString()
                                )
                            if (count >= 0) {
                                val firstTab =
                                    host.profileFragment.profileViewModel.tabs[0]
                                host.profileFragment.requireView()
                                    .findViewById<TopNavigation>(ViewIds.profileTopTabLayout)
                                    .selectRoute(firstTab.route, smoothScroll = false)
                            }
                        }
                        AppStoreHolder.store.dispatch(PublisherReeditAction(false))
                    }

                    else -> {
                    }
                }
            }
            host.profileFragment.profileSharedVm.refreshRequest.value = false
        }
    }
}
