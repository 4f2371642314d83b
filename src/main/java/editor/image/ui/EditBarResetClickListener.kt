/*
 * Turns off the edit bar's reduce state when the reset control is clicked, then runs the supplied
 * callback.
 */
package editor.image.ui

import android.view.View
import com.zensarel.hlg.ui.publish.editor.image.ImageEditBar

class EditBarResetClickListener(
    private val editBar: ImageEditBar,
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        editBar.applyReduceEnabled(false)
        callback()
    }
}
