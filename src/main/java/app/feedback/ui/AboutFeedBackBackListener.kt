/*
 * Handles clicks on the About feedback screen's back control by calling the activity's
 * onBackPressed.
 */
package app.feedback.ui

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.AboutFeedBackActivity

class AboutFeedBackBackListener(private val activity: AboutFeedBackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
