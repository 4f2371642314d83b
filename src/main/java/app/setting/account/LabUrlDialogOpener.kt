/*
 * Builds and shows a fresh URL input dialog on each click, with an EditText as its only content.
 * OK is handled by LabUrlDialogListener, which gets this opener and the field. Cancel is handled
 * by the shared DialogDismissListener.
 */
package app.setting.account

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.R
import com.zensarel.hlg.ui.setting.LabActivity

/**
 * 输入链接的弹窗
 */
class LabUrlDialogOpener(val activity: LabActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
         val builder = AlertDialog.Builder(activity)
         val urlInput = EditText(activity)
         builder.setView(urlInput)
         builder.setPositiveButton(R.string.ok, LabUrlDialogListener(this, urlInput))
         builder.setNegativeButton(R.string.cancel, DialogDismissListener)
         val dialog = builder.create()
         dialog.show()
     }
}
