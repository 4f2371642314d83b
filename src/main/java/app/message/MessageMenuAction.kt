/*
 * Handles a pick from a message sheet menu. A delete or hide title opens the fragment's
 * confirmation dialog with matching texts and the same onConfirm and onCancel callbacks. It then
 * logs an analytics event tagged with a news type built from sourceType and sourceFlag.
 */
package app.message

import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import android.os.Bundle
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.zensarel.hlg.ui.im.MessageFragment

class MessageMenuAction(
    val fragment: MessageFragment,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val sourceType: Int?,
    val sourceFlag: Boolean?
) : (HlgSheetDialog, Int, String) -> Unit {
    override fun invoke(dlg: HlgSheetDialog, position: Int, title: String) {
        // Branches match on localized titles, so menu items must use these same resources; other
        // titles do nothing and log nothing.
        if (title == MainAppLike.app.getString(R.string.hlg_menu_delete)){
            MessageFragment.showConfirmDialog(
                fragment,
                fragment.requireActivity(),
                MainAppLike.app.getString(R.string.delete_message_tip),
                MainAppLike.app.getString(R.string.delete_message_confirm_tip),
                MainAppLike.app.getString(R.string.hlg_menu_delete),
                onConfirm,
                onCancel
            )
            val paramsBundle = Bundle().apply {
                putString("news_type", FeedAnalytics.getActionName(sourceType,sourceFlag))
            }
            // Logged from invoke itself, not from onConfirm or onCancel, so it is sent whether or
            // not the user confirms.
            EventReporter.reportLogEvent("EXIT_NEWS_CARD", "2550099", paramsBundle)
        }else if (title == MainAppLike.app.getString(R.string.hlg_menu_hide)){
            MessageFragment.showConfirmDialog(
                fragment,
                fragment.requireActivity(),
                MainAppLike.app.getString(R.string.hide_message_tip),
                MainAppLike.app.getString(R.string.hide_message_confirm_tip),
                MainAppLike.app.getString(R.string.hlg_menu_hide),
                onConfirm,
                onCancel
            )
            val paramsBundle = Bundle().apply {
                putString("news_type", FeedAnalytics.getActionName(sourceType,sourceFlag))
            }
            // Each branch has its own event name and code, so the two choices are logged
            // separately.
            EventReporter.reportLogEvent("DELETE_NEWS_CARD", "2550098", paramsBundle)
        }
    }
}
