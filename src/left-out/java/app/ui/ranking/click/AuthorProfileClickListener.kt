/*
 * Opens the profile screen for the ranked author's userId when the card is clicked.
 */
package app.ui.ranking.click

import android.view.View
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.profile.ProfileActivity

class AuthorProfileClickListener(private val ranking: AuthorRanking):View.OnClickListener {
    override fun onClick(v: View) {
        ProfileActivity.navigateTo(ranking.author.userId)
    }
}
