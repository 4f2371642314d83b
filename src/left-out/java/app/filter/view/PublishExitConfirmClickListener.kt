/*
 * On a click, dismisses the exit dialog and only then invokes the function that confirmListener
 * returns for that dialog.
 */
package app.filter.view

import android.view.View
import com.zensarel.hlg.ui.components.publish.PublishExitDialog

// Click listeners
class PublishExitConfirmClickListener(private val dialog: PublishExitDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        PublishExitDialog.confirmListener(dialog)()
    }
}
