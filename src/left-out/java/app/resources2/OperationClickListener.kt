/*
 * Handles taps on one operation item. It notifies the holder's listener first, then runs the
 * operation. If the operation auto-hides, it then closes the panel through the holder's
 * controller.
 */
package app.resources2

import android.view.View
import com.kwai.sharelib.Operation

/**
 * 分享操作的点击事件
 */
internal class OperationClickListener(
    private val holder: OperationViewHolder,
    private val operation: Operation,
    private val themeIndex: Int,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onOperationClick(operation, holder.itemView, themeIndex, position)
        operation.execute()
        //取消菜单
        if (operation.operationDisplay.mAutoHidePanelWhenClicked) {
            holder.panelController.dismiss()
        }
    }
}
