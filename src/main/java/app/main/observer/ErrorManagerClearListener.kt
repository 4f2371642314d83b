package app.main.observer

import android.content.DialogInterface
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity

object ErrorManagerClearListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The database is cleared before the dialog is cancelled.
        ErrorManagerActivity.clearDb()
        dialog.cancel()
    }
}
