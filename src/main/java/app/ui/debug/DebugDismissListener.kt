/*
 * Each click dismisses the DebugDialog passed in; the clicked view itself is ignored.
 */
package app.ui.debug

import android.view.View
import com.zensarel.hlg.ui.components.debug.DebugDialog

/**
 * 点击后关闭调试弹窗
 */
class DebugDismissListener(private val debugDialog: DebugDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        debugDialog.dismiss()
    }
}
