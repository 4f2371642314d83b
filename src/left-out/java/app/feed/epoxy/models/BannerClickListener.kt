/*
 * Handles a click on the profile header banner by logging an event and then opening the banner's
 * nextSchema through SchemeFilterActivity.
 */
package app.feed.epoxy.models

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

class BannerClickListener(val presenter: ProfileHeaderModel) : View.OnClickListener {
    override fun onClick(view: View) {

        //埋点
        val bundle = Bundle().apply {
            putString("H5_url", presenter.banner?.nextSchema)
        }
        // The event is reported before the null check, so clicks on a banner without a schema are
        // also logged.
        EventReporter.reportLogEvent("BANNER", "2444737", bundle)

        if (presenter.banner?.nextSchema != null) {
            MainAppLike.application.startActivity(Intent(MainAppLike.application, SchemeFilterActivity::class.java).apply {
                // The activity is started from the application context rather than an activity, so
                // NEW_TASK is required.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(presenter.banner?.nextSchema)
            })
        }
    }
}
