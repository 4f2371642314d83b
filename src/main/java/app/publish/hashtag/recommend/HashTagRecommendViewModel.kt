/*
 * Holds the loaded hashtag groups and the selected group as LiveData, and requestGroup fills both
 * from the API.
 */
package app.publish.hashtag.recommend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagApi
import app.api.requestApi
import com.zensarel.hlg.model.hashtag.HashTag

class HashTagRecommendViewModel(application: Application) : AndroidViewModel(application) {

    val selectedTag = MutableLiveData<HashTag>()

    val tagList = MutableLiveData<List<HashTag>>()

    fun requestGroup() {
        // On success the response body becomes the list, which may be null; selectedTag is set to
        // the first group only when the list has at least one group.
        requestApi(block = {
            HashTagApi.createService().getHashTagLevel1()
        }, success = {
            tagList.value = it.body()
            // select the first group by default
            if (!tagList.value.isNullOrEmpty()) {
                selectedTag.value = tagList.value?.get(0)
            }
        })
    }
}
