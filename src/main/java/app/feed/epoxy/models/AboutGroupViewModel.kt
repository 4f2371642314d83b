/*
 * Fetches a profile and a paged group list through BaseApi.requestApi and publishes the results as
 * LiveData for a screen to observe. The profile call runs only once a caller assigns
 * profileRequest, while the list call builds its own service request. Failures and crashes write
 * null so observers can tell nothing arrived.
 */
package app.feed.epoxy.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagServiceApi
import app.api.BaseApi
import com.zensarel.hlg.model.hashtag.HashTagInfo
import com.zensarel.hlg.model.hashtag.HashTagListItem
import com.zensarel.hlg.model.hashtag.HashTagListResp
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.ProfileResp
import retrofit2.Response

class AboutGroupViewModel(application: Application) : AndroidViewModel(application) {
    
    val aboutGroupList = MutableLiveData<List<HashTagListItem>>()
    val loading = MutableLiveData<Boolean>()
    val groupTitle = MutableLiveData<String>()
    val author = MutableLiveData<Author>()
    val hashTagInfo = MutableLiveData<HashTagInfo>()

    /**
     * Caller-supplied suspend call; while it is null, loadProfile does nothing.
     */
    var profileRequest: (suspend (HashMap<String, String>) -> Response<ProfileResp>)? = null

    fun loadProfile() {
        profileRequest?.let { request ->
            BaseApi.requestApi<ProfileResp>(
                block = { params -> request(params ?: HashMap()) },
                context = getApplication(),
                success = {
                    it.body()?.let { profileResp ->
                        author.value = profileResp.author
                        // Set only when a body arrived. Failure and crash clear author but leave
                        // hashTagInfo as it was.
                        hashTagInfo.value = profileResp.hashtagInfo
                    }
                },
                failure = {
                    author.value = null
                },
                crash = {
                    author.value = null
                }
            )
        }
    }

    fun requestAboutGroupList(
        page: Int,
        currentUserId: String
    ) {
        // The page number and the fixed size of 20 are sent as strings, e.g. page 2 becomes "2".
        BaseApi.requestApi<HashTagListResp>(
            block = { _ ->
                HashTagServiceApi.createService().getGroupList(
                    currentUid = currentUserId,
                    pageNo = page.toString(),
                    pageSize = "20"
                )
            },
            context = getApplication(),
            success = { response ->
                response.body()?.let { body ->
                    if (!body.data.isNullOrEmpty()) {
                        aboutGroupList.value = body.data
                    }else{
                        // An empty or null data list posts null, the same value failure and crash
                        // post, so observers get one "no items" signal.
                        aboutGroupList.value = null
                    }
                }
            },
            failure = {
                aboutGroupList.value = null
            },
            crash = {
                aboutGroupList.value = null
            }
        )
    }
}
