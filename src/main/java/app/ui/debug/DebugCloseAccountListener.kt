/*
 * On click, opens the debug dialog's close-account dialog with its context, its user id and a
 * string resource looked up by numeric id.
 */
package app.ui.debug

import android.view.View
import com.zensarel.hlg.ui.components.debug.DebugDialog

/**
 * 调试弹窗注销按钮点击监听器
 */
class DebugCloseAccountListener(private val debugDialog: DebugDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        debugDialog.showCloseAccountDialog(debugDialog.context, debugDialog.userId, debugDialog.context.getString(2131823062))
    }
}
