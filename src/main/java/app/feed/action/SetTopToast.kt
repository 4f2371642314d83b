/*
 * Shows a toast and dispatches the pinned item id to the app store, choosing the message and the
 * id by the top flag.
 */
package app.feed.action

import android.app.Activity
import android.widget.Toast
import app.interaction.action.FeedSetTopAction
import app.redux.AppStoreHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed

class SetTopToast(private val top: Boolean, private val activity: Activity, private val feed: Feed) {
    suspend operator fun invoke() {
        // When top is true an empty id is dispatched, which clears the pinned item; otherwise this
        // feed's item id is dispatched.
        if (top) {
            Toast.makeText(activity, activity.getString(R.string.feed_canal_top), Toast.LENGTH_SHORT).show()
            AppStoreHolder.store.dispatch(FeedSetTopAction(""))
        } else {
            Toast.makeText(activity, activity.getString(R.string.feed_set_top), Toast.LENGTH_SHORT).show()
            AppStoreHolder.store.dispatch(FeedSetTopAction(feed.itemId))
        }
    }
}
