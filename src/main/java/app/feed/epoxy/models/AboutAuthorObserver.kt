/*
 * Binds each non-null author to the About fragment. Null emissions are skipped and leave the
 * current binding in place.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.main.content.profile.AboutFragment

class AboutAuthorObserver(private val aboutFragment: AboutFragment) : Observer<Author> {
    override fun onChanged(author: Author?) {
        if (author != null) {
            aboutFragment.bindAuthor(author)
        }
    }
}
