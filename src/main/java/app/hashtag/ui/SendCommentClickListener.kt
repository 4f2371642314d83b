/*
 * Click handler that asks the view model to locate the current comment draft, then sets
 * showEmptyState to true.
 */
package app.hashtag.ui

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class SendCommentClickListener(private val activity: HashTagChatActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.commentViewModel.locateComment(activity.commentViewModel.commentDraft)
        activity.commentViewModel.showEmptyState.value = true
    }
}
