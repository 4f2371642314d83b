/*
 * Keeps the hashtag search paging state and accumulated results, and can create a new hashtag from
 * the current search key. requestSearchList fetches one page from cursor. It replaces
 * searchResults when they are empty or after a reset, and appends otherwise. reset bumps
 * generation so that late responses are ignored and the guard is released.
 */
package app.hashtag.topic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagApi
import app.api.requestApi
import app.util.ToastUtils
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagSearch

class HashTagSearchViewModel(application: Application) : AndroidViewModel(application) {

    var canLoadMore: Boolean = true

    /**
     * Size of the most recently received page. The scroll listener uses half of it as its prefetch
     * margin.
     */
    var searchCount = 0

    /**
     * Sent as pageNo. Each successful response overwrites it with the returned pageNo.
     */
    var cursor = "0"

    var hasMore = false

    /**
     * Assigned by requestSearchList. createHashTag and the result observer read it, so using them
     * before any search throws.
     */
    lateinit var requestKey: String

    lateinit var onCreateTopicSuccess: (HashTag) -> Unit

    /**
     * This allows one request at a time; reset() or the current request's callback clears it.
     */
    private var requesting: Boolean = false

    /**
     * Each request captures this value. Callbacks whose captured value differs do nothing; for
     * example, a reply to generation 3 arriving after reset made it 4 neither updates results nor
     * clears requesting.
     */
    private var generation = 0

    var shouldScrollToTop = false

    val searchResults = MutableLiveData<MutableList<HashTagSearch>>()

    fun reset() {
        cursor = "0"
        canLoadMore = true
        shouldScrollToTop = true
        generation++
        requesting = false
    }

    fun createHashTag() {
        requestApi(block = {
            HashTagApi.createService().addUgcHashTag(mapOf("hashtagName" to requestKey))
        }, success = {
            // a() is the response body
            it.body()?.let { (code, _, message, data) ->
                if (code == 0) {
                    onCreateTopicSuccess.invoke(HashTag(data?.id ?: "", requestKey, null))
                } else {
                    ToastUtils.show(getApplication<Application>(), message)
                }
            }
        })
    }


    fun requestSearchList(searchKey: String) {
        // Calls made while a page is loading are dropped, not queued.
        if (requesting) return
        if (canLoadMore) {
            requesting = true
            val gen = generation
            requestKey = searchKey
            requestApi(block = {
                HashTagApi.createService().searchHashTags(
                    searchKey,
                    pageNo = cursor
                )
            }, success = {
                it.body()?.takeIf { gen == generation }?.let { (hasMores, hashTags, pageNo) ->
                    canLoadMore = hasMores
                    cursor = pageNo
                    hasMore = hasMores
                    val current = searchResults.value
                    // After reset the flag forces a replacement even if old results exist. It is
                    // cleared only after the assignment, so observers still see it set.
                    if (current.isNullOrEmpty() || shouldScrollToTop) {
                        hashTags?.toMutableList()?.let { tags ->
                            searchResults.value =
                                tags
                            shouldScrollToTop = false
                        }
                    } else {
                        // append the next page to the current list
                        hashTags?.let {
                            current.addAll(it)
                            searchResults.value = current
                        }
                    }
                    // A null page counts as zero, which lowers the scroll listener's threshold to
                    // the full list size.
                    searchCount = hashTags?.size ?: 0
                }
            }, crash = { if (gen == generation) requesting = false }, `finally` = { if (gen == generation) requesting = false })
        }

    }
}
