/*
 * Click handler that opens the feedback screen through AboutFeedBackActivity, whatever view was
 * clicked.
 */
package app.feedback.ui

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.AboutFeedBackActivity

internal object AboutFeedBackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AboutFeedBackActivity.navigateToFeedback()
    }
}
