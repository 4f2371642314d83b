/*
 * Opens the author's profile and logs a USER_CARD event with the user id and, when known, the card
 * position.
 */
package app.rank.author

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.profile.ProfileActivity

class UserCardClickListener(
    private val ranking: AuthorRanking?,
    private val position: Int?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens when the ranking, author or user id is null. A null position only leaves
        // pos out of the event.
        ranking?.author?.userId?.let { userId ->
            ProfileActivity.navigateToProfile(userId)
            val extras = Bundle()
            extras.putString("user_id", userId)

            position?.let {
                // The logged position is one-based, so item 0 is reported as pos 1.
                extras.putInt("pos", it + 1)
            }
            EventReporter.reportLogEvent(
                "USER_CARD",
                "2129591",
                extras
            )
        }
    }
}
