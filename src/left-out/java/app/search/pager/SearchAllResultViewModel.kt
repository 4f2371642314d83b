/*
 * Runs a combined search for one query and publishes the response in searchResult. It then sets
 * feedListState from that response: EMPTY when the users, hashtags and feeds are all null or
 * empty, and NORMAL otherwise. The error and 404 callbacks both set ERROR.
 */
package app.search.pager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.SearchComboApi
import app.api.requestApi
import com.zensarel.hlg.model.search.SearchAllResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class SearchAllResultViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the latest response. The three emptiness checks read it, so it must be assigned before
     * feedListState is derived.
     */
    val searchResult = MutableLiveData<SearchAllResp?>()
    val feedListState = MutableLiveData<FeedListState>()

    fun requestAllResp(searchContent: String) {
        // Both failure callbacks set ERROR and leave searchResult as it was.
        requestApi<SearchAllResp>(this, request = {
            SearchComboApi.instance.searchAll(
                searchContent, "0", 0, "20"
            )
        }
            , responseNormal = {
                searchResult.value = it.a()
                val isEmptyList = hasEmptyUsers() && hasEmptyHashTags() && hasEmptyFeeds()
                feedListState.value = if (isEmptyList)FeedListState.EMPTY else FeedListState.NORMAL
            }, responseError = {
                feedListState.value =  FeedListState.ERROR
            }, response404 = {
                feedListState.value =  FeedListState.ERROR
            })

    }


    /**
     * 判断是否有话题
     */
    private fun hasEmptyHashTags(): Boolean {
        // Returns true when the response, its hashTagResp or its hashTags list is null, or when
        // the list is empty. The user and feed checks below follow the same rule for their own
        // lists.
        return if (!searchResult.value?.hashTagResp?.hashTags.isNullOrEmpty())
            searchResult.value?.hashTagResp?.hashTags.isNullOrEmpty()
        else true
    }

    /**
     * 判断是否有用户
     */
    private fun hasEmptyUsers(): Boolean {
        return if (!searchResult.value?.userResp?.users.isNullOrEmpty())
            searchResult.value?.userResp?.users.isNullOrEmpty()
        else true
    }

    /**
     * 判断是否有帖子
     */
    private fun hasEmptyFeeds(): Boolean {
        return if (!searchResult.value?.itemRepDto?.data.isNullOrEmpty())
            searchResult.value?.itemRepDto?.data.isNullOrEmpty()
        else true
    }
}
