/*
 * Closes the given ShareDialog whenever any view using this listener is clicked.
 */
package app.share

import android.view.View
import com.zensarel.hlg.ui.components.share.ShareDialog

class DismissDialogClickListener(val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
