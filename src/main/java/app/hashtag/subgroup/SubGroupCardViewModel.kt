/*
 * Loads the sub-groups of a hashtag one page at a time, keyed by a server cursor, and accumulates
 * them in LiveData. The loading flag blocks overlapping requests, and hasMore stops paging once
 * the server reports the end.
 */
package app.hashtag.subgroup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagApi
import app.api.requestApi
import com.zensarel.hlg.model.hashtag.HashTag

class SubGroupCardViewModel(application: Application): AndroidViewModel(application) {
    private var loading = false
    var hasMore = true
    /**
     * Starts at "0" and is replaced by each response's pageNo, which is then sent on the next
     * request.
     */
    private var cursor = "0"
    private var pageSize = 20
    /**
     * Holds the size of the most recent page only, not the running total. The scroll listener uses
     * it for its prefetch threshold.
     */
    var loadedCount = 0
    var subGroups = MutableLiveData<MutableList<HashTag>>()

    fun requestSubGroup(hashTag: HashTag?) {
        if (loading || !hasMore) {
            return
        }
        loading = true
        requestApi(
            block = {
                HashTagApi.createService().getSubGroups(hashTag?.hashtagId?:"", cursor, pageSize)
            },
            success = {
                it.body()?.run{
                    this@SubGroupCardViewModel.hasMore = this.hasMore
                    cursor = this.pageNo
                    val list = subGroups.value
                    // An absent or empty list is replaced. Otherwise the new page is appended and
                    // the same list is reassigned to the value, so observers are notified again.
                    if (list.isNullOrEmpty()) {
                        subGroups.value = this.hashTagList.toMutableList()
                    } else {
                        list.addAll(this.hashTagList)
                        subGroups.value = list
                    }
                    loadedCount = this.hashTagList.size
                }
            },
            crash = {
                loading = false
            },
            `finally` = {
                loading = false
            }
        )
    }
}
