/*
 * Holds the state of a paginated author list as LiveData and fills it from AtFriendsApi through
 * requestApi. loadList with type 0 replaces the author array and sets the list state; any other
 * type appends the page to the existing array. The cursor field carries the pageNo from each
 * response into the next call. requestingLiveData blocks overlapping loads, but only type 2 calls
 * set it, and the finally block clears it.
 */
package app.comment.at

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.AtFriendsApi
import app.api.requestApi
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class AtViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to false when a request starts and on failure or crash, and to true after any successful
     * response.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val requestingLiveData :MutableLiveData<Boolean> = MutableLiveData(false)

    val feedStateLiveData :MutableLiveData<FeedListState> = MutableLiveData(FeedListState.NORMAL)

    val authorsLiveData : MutableLiveData<Array<Author>?> = MutableLiveData(null)

    val numLiveData = MutableLiveData<Int?>(null)

    /**
     * Becomes null if a response has no pageNo.
     */
    var cursor: String? = "0"

    // BEEBEE AUTHOR: Author returned as beebee by the list request
    val selectedAuthorLiveData = MutableLiveData<Author?>(null)

    val errorLiveData = MutableLiveData<String>()

    val hasMoreLiveData = MutableLiveData<Boolean?>(null)

    // type 0 loads the first page, type 2 loads the next page
    fun loadList(context: Context, type:Int) {
        // Drops the call while a next-page request is in flight; type 0 calls never set this flag,
        // so they can overlap.
        if(requestingLiveData.value == true) {
            return
        }
        if(type == 2) {
            requestingLiveData.value = true
        }

        loadingLiveData.value = false

        requestApi(
            block = { AtFriendsApi.service.getAtFriends(UserManager.instance.userId, cursor, 40) },
            success = {
                loadingLiveData.value = true
                val data = it.body()
                if(type == 0) {
                    // On the first page, the state is EMPTY only when both beebee and atAuthors
                    // are null, which includes a null body; a beebee with no authors is still
                    // NORMAL.
                    if(data?.beebee == null) {
                        if(data?.atAuthors == null) {
                            feedStateLiveData.value = FeedListState.EMPTY
                        } else {
                            feedStateLiveData.value = FeedListState.NORMAL
                        }
                    } else {
                        feedStateLiveData.value = FeedListState.NORMAL
                    }
                } else {
                    feedStateLiveData.value = FeedListState.NORMAL
                }
                
                // BEEBEE AUTHOR: Update when data is available
                if(data?.beebee != null) {
                    // A null beebee keeps the previously selected author.
                    selectedAuthorLiveData.value = data.beebee
                }
                
                if(type == 0) {
                    authorsLiveData.value = data?.atAuthors
                } else {
                    val list = authorsLiveData.value
                    if(data?.atAuthors != null) {
                        // Appending needs an existing array: if authorsLiveData is still null,
                        // list?.plus yields null and the page is lost.
                        authorsLiveData.value = list?.plus(data.atAuthors)
                    }
                }
                hasMoreLiveData.value = data?.hasMore
                if(cursor == "0") {
                    // The count is taken only while cursor is still "0", which is before any
                    // pageNo has been stored.
                    numLiveData.value = data?.num
                }
                cursor = data?.pageNo
            },
            failure = {
                loadingLiveData.value = false
                feedStateLiveData.value = FeedListState.ERROR
                errorLiveData.value = "${it.message()}"
                Toast.makeText(context, com.zensarel.hlg.base.R.string.comment_network_error, Toast.LENGTH_SHORT).show()
            },
            crash = {
                loadingLiveData.value = false
                feedStateLiveData.value = FeedListState.ERROR
            },
            `finally` = {
                requestingLiveData.value = false
            }
        )
    }
}
