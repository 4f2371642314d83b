package app.rank.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.TabClassApi
import app.api.requestApi
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

class AuthorRankViewModel(application: Application) : AndroidViewModel(application) {

    val tabs: MutableLiveData<List<MainContainerTab>> = MutableLiveData()
    var head = MutableLiveData<AvatarMediaInfo>()
    var rank = MutableLiveData<Int>()
    val ranking = MutableLiveData<AuthorRanking>()
    val loading = MutableLiveData<Boolean>()

    /**
     * loading is true after any success, even without a body, and false on failure or error.
     */
    fun requestTab() {
        requestApi(
            requestCall = { TabClassApi.instance.fetchDiscoveryClass() },
            onSuccess = {
                val data = it.a()
                if (data != null) {
                    // A null body keeps the previously loaded tabs.
                    tabs.value = data
                }
                loading.value = true
            },
            onFailed = { loading.value = false },
            onError = { loading.value = false }
        )
    }
}
