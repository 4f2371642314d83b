/*
 * On a click, dismisses the exit dialog first and then invokes the function that notSaveListener
 * returns for it.
 */
package app.filter.view

import android.view.View
import com.zensarel.hlg.ui.components.publish.PublishExitDialog

class PublishExitDiscardClickListener(private val dialog: PublishExitDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        PublishExitDialog.notSaveListener(dialog)()
    }
}
