/*
 * Holds the search screen's input state: the current route, the live field text, the submitted
 * query and a firstLoad flag that starts true.
 */
package app.tagsearch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class TagSearchInputViewModel(application: Application) : AndroidViewModel(application) {
    var route = MutableLiveData<String>()
    val searchText = MutableLiveData<String>()
    val submittedQuery = MutableLiveData<String>()  // 提交的搜索关键词
    var firstLoad = true
}
