/*
 * A click on the card container runs the model's coverClick lambda through performCoverClick.
 */
package app.feed.cover

import android.view.View

class ContainerClickListener(private val item: FeedCoverModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        FeedCoverModel.performCoverClick(item)
    }
}
