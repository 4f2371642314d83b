/*
 * Holds the ranking screen's tab list and header state as LiveData and loads the tabs when
 * requestTab is called. A successful response stores a non-null body in tabs and sets loading to
 * true even when the body is null. A failure or crash sets loading to false. The code shown here
 * never sets head, rank or ranking.
 */
package app.rank.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.TabClassApi
import app.api.BaseApi
import androidx.lifecycle.viewModelScope
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

class AuthorRankViewModel(application: Application) : AndroidViewModel(application) {

    val tabs: MutableLiveData<List<MainContainerTab>> = MutableLiveData()
    var head = MutableLiveData<AvatarMediaInfo>()
    var rank = MutableLiveData<Int>()
    val ranking = MutableLiveData<AuthorRanking>()
    val loading = MutableLiveData<Boolean>()

    fun requestTab() {
        BaseApi.requestApi(
            block = { TabClassApi.create().fetchDiscoveryClass() },
            context = getApplication(),
            scope = viewModelScope,
            success = {
                val data = it.body()
                if (data != null) {
                    tabs.value = data
                }
                loading.value = true
            },
            failure = { loading.value = false },
            crash = { loading.value = false }
        )
    }
}
