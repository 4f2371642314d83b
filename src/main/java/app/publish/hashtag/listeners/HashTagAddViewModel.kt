/*
 * Holds the hashtag screen's state across configuration changes.
 */
package app.publish.hashtag.listeners

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zensarel.hlg.model.hashtag.HashTag

class HashTagAddViewModel(application: Application) : AndroidViewModel(application) {
    val tagLiveData = MutableLiveData<HashTag>()
    /**
     * This is a plain property rather than LiveData, so changing it notifies no observers.
     */
    var selectedTag: HashTag? = null
    val searchRoute = MutableLiveData<String>()
    val searchText = MutableLiveData<String>()
}
