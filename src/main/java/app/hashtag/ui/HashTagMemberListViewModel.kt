/*
 * Loads a hashtag's member list page by page and exposes it along with loading, refresh, end and
 * display-state flags. Each request uses pageCursor. A first load or refresh replaces the list,
 * while load-more appends to it. Every member's follow status is pushed into the shared app store.
 */
package app.hashtag.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagServiceApi
import app.api.requestApi
import app.follow.model.FollowStatus
import app.redux.AppStoreHolder
import app.interaction.action.FollowActionUpdate
import com.zensarel.hlg.model.main.feed.Fan
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class HashTagMemberListViewModel(application: Application) : AndroidViewModel(application) {
    val fanList = MutableLiveData<MutableList<Fan>>()
    val loadingMore = MutableLiveData<Boolean>(false)
    val refreshing = MutableLiveData<Boolean>(false)
    val endReached = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()
    /**
     * Cursor for the next page: it is reset to "0" on refresh and replaced with the server's
     * pageNo after each success.
     */
    var pageCursor = "0"
    val feedState = MutableLiveData(FeedListState.NORMAL)
    val pageSize: String = "20"

    /**
     * 请求成员列表数据
     *
     * @param requestType 请求类型：
     *             0：获取首页数据
     *             1：下拉刷新
     *             2：加载更多
     */
    fun requestMemberList(requestType: Int, hashTagId:String) {
        // Only one request runs at a time, so a call made while a refresh or load-more is active
        // is dropped.
        if (refreshing.value == true || loadingMore.value == true) {
            return
        }
        if (requestType == 1) { // 下拉刷新
            if (refreshing.value == true) {
                return
            }
            pageCursor = "0"
            refreshing.value = true
        } else {
            loadingMore.value = true
        }
        // Success, failure and crash all end in the finally block, which clears both flags so the
        // next call can run. Failure and crash also set the ERROR state.
        requestApi(block = {
            HashTagServiceApi.createService().getGroupMemberList(
                hashTagId, pageCursor, pageSize
            )
        }, success = { response ->
            response.body()?.let { data ->
                data.data.forEach {
                    AppStoreHolder.store.dispatch(FollowActionUpdate(it.author.userId, FollowStatus(it.author.followStatus, it.author.followMeStatus)))
                }
                // 处理数据
                // 如果是首页或者首次进入,是加载第一页的, 进行赋值
                fanList.value = if (requestType == 0 || requestType == 1) {
                    data.data.toMutableList()
                } else {
                    // If no list exists yet, the append yields null, and the state below becomes
                    // EMPTY.
                    fanList.value?.apply {
                        addAll(data.data)
                    }
                }
                // 首页数据为空, 显示空布局
                if (fanList.value.isNullOrEmpty()){
                    feedState.value = FeedListState.EMPTY
                } else {
                    feedState.value = FeedListState.NORMAL
                }
                endReached.value = data.hasMore
                pageCursor = data.pageNo
            }
        },
            failure = { errResponse ->
                errorMessage.value = errResponse?.errorBody()?.string()
                feedState.value = FeedListState.ERROR
            },
            crash = {
                feedState.value = FeedListState.ERROR
            }, `finally` = {
                refreshing.value = false
                loadingMore.value = false
            })
    }

}
