/*
 * On click, runs the handler and then sets the bar's gravity to 2, the end-alignment code used by
 * TextEditorModelObserver.
 */
package app.publish.editor.text.listeners

import android.view.View
import com.zensarel.hlg.ui.publish.editor.text.TextEditorBar

class TextEditorEndClickListener(private val textEditBar: TextEditorBar,
                                 private val clickHandler: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        clickHandler.invoke()
        textEditBar.setGravity(2)
    }

}
