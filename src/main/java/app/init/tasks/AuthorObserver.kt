/*
 * Passes each non-null Author from the observed LiveData to the account channel as the profile.
 * Null values are ignored.
 */
package app.init.tasks

import androidx.lifecycle.Observer
import app.flutter.channels.AccountChannel
import com.zensarel.hlg.model.main.feed.Author

class AuthorObserver<T>(private val authorListener: AccountChannel): Observer<Author?> {
    override fun onChanged(t: Author?) {
        t?.apply { authorListener.setProfile(this) }
    }
}
