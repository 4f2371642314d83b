/*
 * Confirmation callback that opens the in-app web page for reporting this feed item only when
 * confirmed is true.
 */
package app.feed.action

import androidx.fragment.app.FragmentActivity
import app.R
import app.common.ServerConfig
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.scheme.H5Activity

internal class FeedReportAction(
    private val activity: FragmentActivity,
    private val feed: Feed,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // The URL is built from the feed's item id, and the page is titled with the report
            // menu string.
            H5Activity.start(
                activity, H5Activity.createLaunchModel(
                    ServerConfig.appInfo.buildReportUrl(feed.itemId),
                    activity.getString(R.string.hlg_menu_report)
                )
            )
        }
    }
}
