/*
 * Copies an author update into the profile view model's authorLiveData only when it is non-null
 * and its userId matches the fragment's userId. Any other update is dropped.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileAuthorObserver(private val profileFragment: ProfileFragment) : Observer<Author> {
    override fun onChanged(author: Author?) {
        if (author != null && author.userId == profileFragment.userId) {
            ProfileFragment.getProfileViewModel(profileFragment).authorLiveData.value = author
        }
    }
}
