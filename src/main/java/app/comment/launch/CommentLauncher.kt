/*
 * Opens the video comment dialog for a feed, but only after the login check reports success.
 * openCommentSheet reuses or adds a CommentMiddleFragment under the tag "comment_middle" and
 * points its resultCallback at the caller's callback. It then calls showVideoComment, which builds
 * a VideoCommentDialog whose target is that fragment. The feed goes into the dialog's arguments as
 * a Moshi JSON string, along with the comment id and background resource. Both methods run their
 * own login check, so showVideoComment also requires login when called on its own.
 */
package app.comment.launch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.json.MoshiHolder
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.base.comment.CommentMiddleFragment
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentLauncher {
    fun openCommentSheet(
        parentFragmentManager: FragmentManager,
        feed: Feed,
        reminderId: String?,
        backRes: Int,
        callback: (i: Intent) -> Unit,
    ) {
        UserManager.instance.showLoginFragment(parentFragmentManager) {
            if (it) {
                // A fragment found under the tag is reused, so repeated opens share one instance.
                // A new one is added and committed only when none is found.
                val commentMiddleFragment = (parentFragmentManager.findFragmentByTag("comment_middle") as?
                        CommentMiddleFragment)?: CommentMiddleFragment().also {
                    val fragmentTransaction = parentFragmentManager.beginTransaction()
                    fragmentTransaction.add(it, "comment_middle")
                    fragmentTransaction.commit()
                }
                // A null result is dropped, so callback only ever receives a non-null Intent.
                commentMiddleFragment.resultCallback = { data -> data?.let(callback) }
                showVideoComment(
                    commentMiddleFragment,
                    parentFragmentManager,
                    feed,
                    reminderId,
                    backRes
                )

            }
        }
    }

    fun showVideoComment(
        fragment: Fragment,
        parentFragmentManager: FragmentManager,
        feed: Feed,
        reminderId: String?,
        backRes: Int
    ) {
        UserManager.instance.showLoginFragment(parentFragmentManager) {
            if (it) {
                var videoCommentDialog = VideoCommentDialog()
                // With the fragment as the target under request code 5201, results the dialog
                // returns through its target fragment reach the fragment that forwards them to
                // callback.
                videoCommentDialog.setTargetFragment(fragment, 5201)
                val json = MoshiHolder.getMoshi().adapter(Feed::class.java)
                val bundle = Bundle().apply {
                    putString("feed", json.toJson(feed))
                    // reminderId may be null and is stored as is under "comment_id".
                    putString("comment_id", reminderId)
                    putInt("background_res", backRes)
                }
                videoCommentDialog.arguments = bundle
                videoCommentDialog.show(parentFragmentManager, "/app/detail/comment/dialog")
            }
        }
    }

    companion object {
        /**
         * One lazily created instance is shared by all callers.
         */
        val instance: CommentLauncher by lazy { CommentLauncher() }
    }
}
