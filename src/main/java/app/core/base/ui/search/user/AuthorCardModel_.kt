package app.core.base.ui.search.user

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.profile.ProfileActivity

/**
 * The Epoxy model of one found user on the search results page: nick name and self introduction;
 * a tap opens the user's profile. The row is item_search_author_card.
 */
class AuthorCardModel_ : EpoxyModel<View>() {
    private var user: Author? = null

    fun author(author: Author): AuthorCardModel_ {
        user = author
        return this
    }

    override fun id(id: CharSequence?): AuthorCardModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_search_author_card

    override fun bind(view: View) {
        val author = user
        view.findViewById<TextView>(R.id.userName).text = author?.nickName.orEmpty()
        view.findViewById<TextView>(R.id.desc).text = author?.selfIntroduction.orEmpty()
        view.setOnClickListener {
            if (author != null) {
                ProfileActivity.navigateToProfile(author.userId)
            }
        }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is AuthorCardModel_ && super.equals(other) && user == other.user

    override fun hashCode(): Int = 31 * super.hashCode() + (user?.hashCode() ?: 0)
}
