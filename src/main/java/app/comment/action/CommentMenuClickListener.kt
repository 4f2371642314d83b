/*
 * Handles a comment menu selection by comparing the chosen title with localized string resources,
 * so matching only works when the menu titles come from those same strings. Reply passes both ids
 * to the optional callback, copy writes the text to the clipboard, delete and report both ask for
 * confirmation through viewModel.showConfirmDialog first, and the review entry calls
 * showReviewDialog directly. The index argument is ignored, and a title that matches no branch
 * does nothing.
 */
package app.comment.action

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.common.ClipboardUtil
import app.util.ToastUtils2
import com.zensarel.hlg.base.R
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.velbeno.utility.R as CommonUtilityR

class CommentMenuClickListener(
    private val viewModel: DetailCommentViewModel,
    private val context: Context,
    private val callback: ((String, String) -> Unit)?,
    private val commentId: String,
    private val userId: String,
    private val commentText: String
) : (Int, String) -> Unit {
    override fun invoke(index: Int, title: String) {
        // Branches are checked in order, so if two resources resolve to the same text, the earlier
        // branch wins.
        when (title) {
            context.getString(R.string.detail_comment_list_item_item_reply) -> {
                // REPLY TO COMMENT: Pass comment and user ids to the callback
                callback?.invoke(commentId, userId)
            }
            context.getString(CommonUtilityR.string.copy) -> {
                // COPY COMMENT: Copy the text and show a toast
                ClipboardUtil.copyText(context, commentText)
                ToastUtils2.showToast(context, context.getString(R.string.copy_complete))
            }
            context.getString(R.string.delete) -> {
                // DELETE COMMENT: Confirm, then delete via ViewModel
                viewModel.showConfirmDialog(
                    context = context,
                    title = context.getString(R.string.inform_delete_comment),
                    message = context.getString(R.string.inform_delete_comment_tip),
                    messageType = context.getString(R.string.button_confirm),
                    clickCallback = {
                        viewModel.deleteComment(commentId)
                        viewModel.resetInput()
                        if (context is Activity) {
                            // Only the toast depends on context being an Activity; the delete and
                            // the input reset run for any context.
                            Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }
            context.getString(R.string.detail_comment_list_item_item_report) -> {
                // The clicked title itself is passed to showReviewDialog along with the comment
                // id.
                viewModel.showReviewDialog(context, commentId, title)
            }
            context.getString(R.string.hlg_menu_report) -> {
                // REPORT COMMENT: Show confirmation dialog for reporting
                viewModel.showConfirmDialog(
                    context = context,
                    title = context.getString(R.string.inform_against_comment),
                    message = context.getString(R.string.inform_against_tip),
                    messageType = context.getString(R.string.hlg_menu_report),
                    clickCallback = {
                        if (context is FragmentActivity) {
                            // showReportDialog needs a FragmentActivity; with any other context,
                            // confirming the report does nothing.
                            viewModel.showReportDialog(context, commentId)
                        }
                    }
                )
            }
        }
    }
}
