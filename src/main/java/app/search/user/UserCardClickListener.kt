/*
 * Opens the tapped card author's profile, then logs a click event with tab name, position and user
 * id; a card without a user id ignores the tap.
 */
package app.search.user

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.profile.ProfileActivity

class UserCardClickListener(
    val item: UserCardItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.author?.userId?.also {userId->
            ProfileActivity.navigateToProfile(userId)
            EventReporter.reportLogEvent("USER_CARD", "2129591", Bundle().apply {
                item.tabName?.also {
                    putString("tab_name", it)
                }
                // Logged as position plus one, the same way the exposure event logs it.
                item.position?.also { putInt("pos", it+1) }
                putString("user_id", userId)
            })
        }
    }

}
