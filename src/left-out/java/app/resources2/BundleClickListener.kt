/*
 * A click runs the bundle's first operation and closes the fragment's panel if that operation
 * auto-hides. The bundle must hold at least one operation.
 */
package app.resources2

import android.view.View
import com.kwai.sharelib.OperationBundle
import com.kwai.sharelib.ui.SharePanelFragment

internal class BundleClickListener(
    private val fragment: SharePanelFragment,
    private val bundle: OperationBundle
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        bundle.data[0].execute()
        if (bundle.data[0].operationDisplay.mAutoHidePanelWhenClicked) {
            fragment.uiController.dismiss()
        }
    }
}
