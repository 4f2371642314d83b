/*
 * Handles a pick from a conversation sheet menu. Only a title equal to the localized delete string
 * opens the fragment's confirmation dialog with the conversation-delete texts, passing onConfirm
 * and onCancel through.
 */
package app.message

import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.zensarel.hlg.ui.im.MessageFragment

class ConversationDeleteAction(
    private val fragment: MessageFragment,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : (HlgSheetDialog, Int, String) -> Unit {
    override fun invoke(dlg: HlgSheetDialog, position: Int, title: String) {
        // Matching is by displayed text, so the menu must be built from the same resource; any
        // other title does nothing.
        if (title == MainAppLike.app.getString(R.string.hlg_menu_delete)){
            MessageFragment.showConfirmDialog(
                fragment,
                fragment.requireActivity(),
                MainAppLike.app.getString(R.string.delete_conversation_tip),
                MainAppLike.app.getString(R.string.delete_conversation_confirm_tip),
                MainAppLike.app.getString(R.string.hlg_menu_delete),
                onConfirm,
                onCancel
            )
        }
    }
}
