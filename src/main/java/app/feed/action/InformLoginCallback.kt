package app.feed.action

import android.app.Activity
import app.common.ServerConfig
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.scheme.H5Activity

/**
 * Login result of the "inform" (report) entry of the feed menu: once the user is signed in, the
 * feed's report page opens; a cancelled or failed login does nothing.
 */
class InformLoginCallback(
    private val activity: Activity,
    private val feed: Feed
) : (Boolean) -> Unit {
    override fun invoke(loginSuccess: Boolean) {
        if (loginSuccess) {
            H5Activity.start(
                activity,
                H5Activity.createLaunchModel(
                    ServerConfig.buildVideoReportUrl(feed.itemId),
                    activity.getString(R.string.hlg_menu_report)
                )
            )
        }
    }
}
