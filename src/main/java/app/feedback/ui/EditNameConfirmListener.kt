/*
 * On confirm, opens the feedback screen for the stored account, with or without a bug log, and
 * then always closes the edit-name screen.
 */
package app.feedback.ui

import android.view.View
import app.common.GlobalStore
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class EditNameConfirmListener(private val activity: EditNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty stored AccountId skips navigation entirely, but the activity still finishes.
        val accountId = GlobalStore.getStore().getString("AccountId", "").toString()
        if (accountId.isNotEmpty()) {
            // isEdit is force-unwrapped whenever an account exists, and teamProjectId is
            // force-unwrapped when isEdit is false, so both must be set before the click.
            if (!activity.isEdit!!) {
                val bugContent = activity.bugContent
                if (bugContent == null || bugContent.isEmpty()) {
                    FeedBackActivity.navigateTo(accountId, activity.teamProjectId!!)
                } else {
                    FeedBackActivity.navigateWithBugLog(
                        accountId,
                        activity.teamProjectId!!,
                        bugContent
                    )
                }
            }
        }
        activity.finish()
    }
}
