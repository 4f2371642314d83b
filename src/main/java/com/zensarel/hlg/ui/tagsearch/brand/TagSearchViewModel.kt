package com.zensarel.hlg.ui.tagsearch.brand

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

/**
 * The brand results of tag search. The combined search fills the first page (AllDataObserver sets
 * stickers, hasMore, diyTag and the next page in currentTagId); loadMore appends the next page of
 * the brand search.
 */
class TagSearchViewModel(application: Application) : AndroidViewModel(application) {
    val stickers = MutableLiveData<MutableList<TagSticker>?>()
    val diyTag = MutableLiveData<DiyTag?>(null)
    val hasMore = MutableLiveData<Boolean?>()
    val errorMessage = MutableLiveData<String?>()
    val feedState = MutableLiveData(FeedListState.NORMAL)

    /** The page the next request asks for: the page number the last answer gave. */
    var currentTagId = "0"

    private var loading = false
    private var searchRequest: (suspend () -> Response<TagSearchResp>)? = null

    fun setSearchRequest(request: suspend () -> Response<TagSearchResp>) {
        searchRequest = request
    }

    /** Appends the next page; a call while one runs, or before a request is set, does nothing. */
    fun loadMore() {
        val request = searchRequest ?: return
        if (loading) return
        loading = true
        requestApi<TagSearchResp>(
            block = { request() },
            success = { response ->
                loading = false
                response.body()?.let { resp ->
                    val list = stickers.value ?: mutableListOf()
                    resp.list?.let { list.addAll(it) }
                    stickers.value = list
                    hasMore.value = resp.hasMore
                    currentTagId = resp.pageNo
                }
            },
            failure = {
                loading = false
                errorMessage.value = it.errorBody()?.string()
                feedState.value = FeedListState.ERROR
            },
            crash = {
                loading = false
                feedState.value = FeedListState.ERROR
            }
        )
    }
}
