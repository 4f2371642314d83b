/*
 * Opens the ranking author's profile on click, and does nothing when the ranking, author or user
 * id is null.
 */
package app.rank.author

import android.view.View
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.profile.ProfileActivity

class AuthorProfileClickListener(
    private val ranking: AuthorRanking?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ranking?.author?.userId?.let {
            ProfileActivity.navigateTo(it)
        }
    }
}
