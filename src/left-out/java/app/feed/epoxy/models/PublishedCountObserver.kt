/*
 * When a refresh flag becomes true, updates the published tab by raising its count label by one
 * and selecting the first tab, unless a published refresh is already running. It then dispatches a
 * reset of the publisher's re-edit state to the app store and clears the flag. Only the tab whose
 * route matches the published route is changed.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.redux.AppStoreHolder
import app.interaction.action.PublisherReeditAction
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class PublishedCountObserver(
    val profileFragment: ProfileFragment
) : Observer<Boolean> {
    override fun onChanged(isRefreshing: Boolean) {
        // A false value does nothing, so the false written back at the end cannot start this work
        // again.
        if (isRefreshing) {
            // The re-edit reset below runs for the published tab even when the refresh check
            // skipped the count update.
            profileFragment.viewModel.tabs.forEach { mainContainerTab ->
                mainContainerTab.takeIf { it.route == "/app/main/content/profile/published" } ?.let { publishTab ->
                    // 检查是否正在刷新中
                    if (!profileFragment.sharedViewModel.isPublishedRefreshing) {
                        // 发布数加1，无值时为0
                        val count = profileFragment.viewModel.publishedCountLiveData.value?.let { it + 1 } ?: 0
                        // For example, a stored count of 4 labels the tab 5, and no stored value
                        // labels it 0. The new count goes only into the tab text and is never
                        // written back to publishedCountLiveData.
                        profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).updateTabText(publishTab.tabId, publishTab.tabName, count.toString())

                        // 选中第一个Tab
                        if (count >= 0) {
                            // The check passes for any stored count of -1 or more, and when no
                            // value is stored.
                            profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).selectTab(profileFragment.viewModel.tabs[0].tabId, animate = false)
                        }
                    }
                    // 重置重编辑状态
                    AppStoreHolder.store.dispatch(PublisherReeditAction(isReedit = false))
                }
            }
            
            // 重置刷新标志
            profileFragment.sharedViewModel.publishedRefreshLiveData.value = false
        }
    }
}
