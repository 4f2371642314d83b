/*
 * Handles a tap by passing the item's author userId, possibly null, to ProfileActivity.navigateTo.
 */
package app.comment.ui

import android.view.View
import com.zensarel.hlg.ui.profile.ProfileActivity

class AuthorClickListener(private val item: AuthorItem) : View.OnClickListener {
    override fun onClick(v: View) {
        ProfileActivity.navigateTo(item.author?.userId)
    }
}
