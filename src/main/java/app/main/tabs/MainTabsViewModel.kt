/*
 * Builds the main screen's tab list once, at construction, and chooses it by
 * ServerConfig.isLiteBuild; nothing in this class sets it again.
 */
package app.main.tabs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.ServerConfig
import com.velbeno.music.core.R
import com.zensarel.hlg.model.main.MainContainerTab

/**
 * The main screen's tabs in pager order, the same lists MainFragment shows: four tabs, or five
 * with the follow feed in the lite build.
 */
class MainTabsViewModel(application: Application) : AndroidViewModel(application) {
    val tabs = MutableLiveData<List<MainContainerTab>>(
        if (!ServerConfig.isLiteBuild()) {
            // The full build has feed, explore, message and profile, each given only its route.
            listOf(
                MainContainerTab("/app/main/content/feed"),
                MainContainerTab("/app/main/content/explore"),
                MainContainerTab("/app/main/content/message"),
                MainContainerTab("/app/main/content/profile/me")
            )
        } else {
            // The lite build has lite_explore in place of explore and inserts the follow feed
            // third, the only tab given a title and "-4"; message and profile each move one index
            // later.
            listOf(
                MainContainerTab("/app/main/content/feed"),
                MainContainerTab("/app/main/content/lite_explore"),
                MainContainerTab(
                    "/app/main/content/feed/follow",
                    application.getString(R.string.main_follow),
                    "-4"
                ),
                MainContainerTab("/app/main/content/message"),
                MainContainerTab("/app/main/content/profile/me")
            )
        }
    )
}
