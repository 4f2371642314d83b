/*
 * Calls unCollect for the feed's item and confirms with a toast, or shows the error's message when
 * the call throws.
 */
package app.feed.action

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.api.InteractApi
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import kotlinx.coroutines.CancellationException

class UnCollectCoroutine(private val feed: Feed, private val activity: FragmentActivity) {
    suspend operator fun invoke() {
        try {
            InteractApi.unCollect(feed.itemId)
            Toast.makeText(activity, R.string.feed_uncollect, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of being swallowed
            // here.
            if (e is CancellationException) throw e
            // An error with a null message shows no toast.
            e.message?.apply {
                Toast.makeText(activity, this, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
