/*
 * Click handler that sends a review decision for one feed item and reports the outcome with a
 * toast. On click it launches in the view model's scope and hands the handleItem call to
 * requestApi. It then shows a success or failure message built with the title.
 */
package app.feed.action

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.api.HandleItemApi
import app.api.requestApi
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import kotlinx.coroutines.launch

class ReviewClickListener(private val viewModel: FeedListViewModel, private val feed: Feed, private val reviewType: Int, private val activity: Activity, private val title: String) :
    (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.viewModelScope.launch {
            // Failure and crash show the same fail message; only success uses the review message.
            viewModel.requestApi(
                block = {
                    HandleItemApi.create().handleItem(feed.itemId, reviewType)
                }, success = {
                    Toast.makeText(activity, activity.getString(R.string.feed_admin_review, title), Toast.LENGTH_SHORT).show()
                }, failure = {
                    Toast.makeText(activity, activity.getString(R.string.feed_admin_fail, title), Toast.LENGTH_SHORT).show()
                }, crash = {
                    Toast.makeText(activity, activity.getString(R.string.feed_admin_fail, title), Toast.LENGTH_SHORT).show()
                })
        }
    }
}
