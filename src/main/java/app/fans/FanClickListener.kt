/*
 * Opens the tapped author's profile, then reports a click event with their user id and list
 * position.
 */
package app.fans

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.profile.ProfileActivity

class FanClickListener(val author: Author, val item: FanItem, val holder: FanItem.ViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ProfileActivity.Companion.navigateToProfile(author.userId)
        EventReporter.reportEventWithParams("USER_CARD", "2129591", "USER_CARD", Bundle().run {
            putString("user_id",author.userId)
            // Position is 0-based in the model, so the first card reports pos 1; a null position
            // leaves the key out.
            item.position?.let { putInt("pos", it+1) }
            this
        })
    }
}
