/*
 * Holds the relation screen's shared state: the two tabs, the route of the selected tab and the
 * user whose lists are shown. Tab titles are read from the application's string resources when the
 * view model is built.
 */
package app.fans

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zensarel.hlg.MainApplication
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab

class RelationViewModel(application: Application) : AndroidViewModel(application) {
    var query = MutableLiveData("")

    val tabs=
    listOf(
        MainContainerTab(
            "/app/relation/followed",
            getApplication<MainApplication>().getString(R.string.profile_tab_follows)
        ),
        MainContainerTab(
            "/app/relation/fansfollows/fans",
            getApplication<MainApplication>().getString(R.string.profile_tab_fans)
        )
    )
    /**
     * The initial value equals the first tab's route. SelectTabTitleRunnable looks up tabs by
     * exact route equality.
     */
    val selectedRoute=MutableLiveData("/app/relation/followed")

    /**
     * The user whose follows and fans the pages list; the pages' loaders read it.
     */
    val selectedId = MutableLiveData<Long>()
}
