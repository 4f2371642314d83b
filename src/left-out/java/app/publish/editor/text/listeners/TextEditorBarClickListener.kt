/*
 * Forwards a click to the supplied handler, passing the editor bar's current state rather than the
 * clicked view.
 */
package app.publish.editor.text.listeners

import android.view.View
import com.zensarel.hlg.ui.publish.editor.text.TextEditorBar

class TextEditorBarClickListener(
    private val textEditBar: TextEditorBar,
    private val clickHandler: (Any?) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickHandler.invoke(this.textEditBar.currentState)
    }
}
