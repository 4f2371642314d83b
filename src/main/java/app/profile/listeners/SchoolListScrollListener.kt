/*
 * Loads the next page of schools when scrolling stops at the bottom of the list. It first checks
 * the view model's loading and feed state, then asks for more with request type 2 and the selected
 * city.
 */
package app.profile.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 学校列表滑动监听器
class SchoolListScrollListener(
    val layoutManager: LinearLayoutManager,
    val activity: ChooseSchoolActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 检查是否正在加载更多或处于非正常状态，如果是则直接返回
            if (activity.viewModel.loading.value == true || activity.viewModel.feedState.value != FeedListState.NORMAL) return
            // 检查学校列表是否已加载，以及当前是否已滚动到列表底部，且有更多数据可加载
            if (activity.viewModel.schoolList.value != null && layoutManager.findLastCompletelyVisibleItemPosition() > 0
                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                && activity.viewModel.hasMore.value == true){
                // 请求加载更多学校列表
                val city = activity.viewModel.selectedCity.value.toString()
                activity.viewModel.requestSchoolList(2,city)
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
