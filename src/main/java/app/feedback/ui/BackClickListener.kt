/*
 * Click handler that sends a back-press to the feedback activity, whatever view was clicked.
 */
package app.feedback.ui

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class BackClickListener(private val activity: FeedBackActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
