/*
 * Handles clicks the same way as BundleClickListener. It runs the bundle's first operation, then
 * dismisses the fragment's panel when that operation's auto-hide flag is set. The bundle's data
 * must not be empty.
 */
package app.resources2

import android.view.View
import com.kwai.sharelib.Operation
import com.kwai.sharelib.OperationBundle
import com.kwai.sharelib.ui.SharePanelFragment
import kotlin.jvm.internal.Ref

internal class BundleRefClickListener(
    private val fragment: SharePanelFragment,
    private val bundle: OperationBundle,
    private val ref: Ref.ObjectRef<Operation>
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        bundle.data[0].execute()
        if (bundle.data[0].operationDisplay.mAutoHidePanelWhenClicked) {
            fragment.uiController.dismiss()
        }
    }
}
