/*
 * Turns a sheet item click into a call to the builder's click listener, passing the item's text
 * resource id.
 */
package app.hlg.poster.dialog

import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.velbeno.gifshow.dialog.PostListAlertDialogBuilder

internal class SheetClickHandler(private val builder: PostListAlertDialogBuilder) : Function3<HlgSheetDialog, Int, String, Unit> {
    override fun invoke(dialog: HlgSheetDialog, index: Int, label: String) {
        val listener = builder.onClickListener ?: return
        val posterItem = builder.items?.get(index)
        // Passes 0 when items is null.
        listener.onClick(dialog, posterItem?.textResId ?: 0)
    }
}
