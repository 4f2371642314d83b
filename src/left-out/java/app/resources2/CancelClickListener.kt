/*
 * Closes the panel through the fragment's controller first, then tells the fragment's listener, if
 * one is set, that the user cancelled.
 */
package app.resources2

import android.view.View
import com.kwai.sharelib.ui.SharePanelFragment

internal class CancelClickListener(private val fragment: SharePanelFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.uiController.dismiss()
        if (fragment.listener != null) {
            fragment.listener!!.onCancel()
        }
    }
}
