/*
 * On click, runs the handler first and then sets the bar to Gravity.CENTER_HORIZONTAL, the value
 * TextEditorModelObserver uses for alignment code 1.
 */
package app.publish.editor.text.listeners

import android.view.Gravity
import android.view.View
import com.zensarel.hlg.ui.publish.editor.text.TextEditorBar

class TextEditorCenterClickListener(
    private val textEditBar: TextEditorBar,
    private val clickHandler: () -> Unit,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        clickHandler.invoke()
        textEditBar.setGravity(Gravity.CENTER_HORIZONTAL)
    }
}
