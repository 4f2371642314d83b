/*
 * Turns on the edit bar's reduce state when the show control is clicked, then runs the supplied
 * callback.
 */
package editor.image.ui

import android.view.View
import com.zensarel.hlg.ui.publish.editor.image.ImageEditBar

class EditBarShowClickListener(
    private val editBar: ImageEditBar,
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        editBar.applyReduceEnabled(true)
        callback()
    }
}
