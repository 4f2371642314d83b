/*
 * Holds the state of the all-results tag search page and runs its one search request through
 * requestApi. loadPage sets either refreshing or loadingMore before the call and clears that same
 * flag in the finally block. While either flag is true, a new loadPage call returns at once. A
 * success stores the response body in allData and sets feedState to EMPTY or NORMAL. A failure or
 * crash sets ERROR and keeps the previous allData. searchRequest must be assigned from outside
 * before anything is loaded.
 */
package app.tagsearch.brand.click

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSearchAllResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import java.util.HashMap
import retrofit2.Response

/**
 * 标签搜索总览页面数据处理。
 */
class TagSearchResultAllViewModel(
    application: Application
) : AndroidViewModel(application) {

    // 搜索请求
    var searchRequest: (suspend (HashMap<String, String>) -> Response<TagSearchAllResp>)? = null

    /**
     * 页面是否在加载中。
     */
    val refreshing = MutableLiveData(false)

    /**
     * 是否正在加载更多。
     */
    val loadingMore = MutableLiveData(false)

    /**
     * 是否还可以分页加载数据。
     */
    val canLoadMore = MutableLiveData<Boolean>()

    /**
     * 请求异常后提示异常内容。
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * 页面数据加载状态。
     */
    var feedState = MutableLiveData(FeedListState.NORMAL)

    /**
     * 页面路径。
     */
    val routePath = MutableLiveData<String>("/app/tagSearch/result/all")

    /**
     * 搜索返回数据。
     */
    var allData = MutableLiveData<TagSearchAllResp>()

    /**
     * 请求类型，1 为刷新，2 为加载更多。
     */
    var requestType = 1

    /**
     * 是否展示脚布局。
     */
    var showFooter = MutableLiveData<Boolean>(false)

    /**
     * Topic tag shared with the section view models. AllDataObserver clears it and fills it again
     * for each response.
     */
    var ugcTag = MutableLiveData<DiyTag>(null)

    /**
     * 按请求类型加载数据。
     */
    fun loadPage(type: Int) {
        requestType = type
        // A call made while either flag is set is dropped, not queued. InitialLoadTask checks
        // these flags itself so that it can try again.
        if (refreshing.value == true || loadingMore.value == true) {
            return
        }
        // Only 1 counts as a refresh. Any other value, such as 2 from the scroll listener, is
        // tracked with loadingMore.
        if (type == 1) {
            refreshing.value = true
        } else {
            loadingMore.value = true
        }
        // The footer stays hidden for the whole request, and only the success branch shows it
        // again.
        showFooter.value = false
        // 发起请求
        searchRequest?.let { request ->
            requestApi<TagSearchAllResp>(
                block = { request(it ?: HashMap()) },
                success = {
                    showFooter.value = true
                    // 请求成功则通知 LiveData
                    it.body()?.let { data ->
                        allData.value = data
                    }
                    if (allData.value?.results.isNullOrEmpty()) {
                         // The check reads allData, not the new body. A response with a null body
                         // leaves the previous data in place and is judged empty or not on that
                         // data.
                         feedState.value = FeedListState.EMPTY
                    } else {
                        feedState.value = FeedListState.NORMAL
                    }
                },
                failure = {
                    showFooter.value = false
                    // 通知 LiveData 提示用户
                    errorMessage.value = it?.errorBody()?.string()
                    feedState.value = FeedListState.ERROR
                },
                crash = {
                    showFooter.value = false
                    // 通知 LiveData 提示用户
                    feedState.value = FeedListState.ERROR
                },
                `finally` = {
                    if (type == 1) {
                        // Clears the same flag that was set above, whatever the outcome, so
                        // loadPage accepts new calls again.
                        refreshing.value = false
                    } else {
                        loadingMore.value = false
                    }
                }
            )
        }
    }
}
