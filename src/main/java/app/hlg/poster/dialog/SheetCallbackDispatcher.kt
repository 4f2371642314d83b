package app.hlg.poster.dialog

import app.resources.ids.ViewIds
import app.popup.dialog.ConfirmDialog
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog

internal class SheetCallbackDispatcher(private val confirmBuilder: ConfirmDialog.Builder, private val dialog: ConfirmDialog) : Function3<HlgSheetDialog, Int, String, Unit> {
    override fun invoke(sheet: HlgSheetDialog, index: Int, label: String) {
        val listWrapper = sheet.findViewById<RecycleViewAtViewPager2>(ViewIds.dialogList)
        // If the item at index is not currently laid out, child is null and the callback still fires
        // with that null view.
        val child = listWrapper.findViewHolderForAdapterPosition(index)?.itemView
        confirmBuilder.listCallback.onItemClick(dialog, child, index)
    }
}
