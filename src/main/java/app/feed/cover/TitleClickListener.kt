/*
 * Title clicks count as cover clicks only while both selection bounds are -1, so selecting text in
 * the title does not trigger one.
 */
package app.feed.cover

import android.view.View

class TitleClickListener(
    private val item: FeedCoverModel,
    private val holder: FeedCoverModel.FeedCoverHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.title.selectionStart == -1 && holder.title.selectionEnd == -1) {
            FeedCoverModel.performCoverClick(item)
        }
    }
}
