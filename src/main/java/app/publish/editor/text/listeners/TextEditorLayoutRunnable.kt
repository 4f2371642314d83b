/*
 * Caps the input field's height at the space the container leaves after the count label and the
 * editor bar.
 */
package app.publish.editor.text.listeners

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.editor.text.TextEditorActivity
import com.zensarel.hlg.ui.publish.editor.text.TextEditorBar

class TextEditorLayoutRunnable(private val activity: TextEditorActivity) : Runnable {
    override fun run() {
        // Measured heights are zero before layout, so this must run after layout. For example,
        // 1200 − 60 − 140 gives a max height of 1000.
        activity.findViewById<AppCompatEditText>(ViewIds.inputText).maxHeight =
            (activity.findViewById<RelativeLayout>(ViewIds.container)
                .height - activity.findViewById<AppCompatTextView>(
                ViewIds.leftNumber
            )
                .height) - activity.findViewById<TextEditorBar>(ViewIds.textEditBar).height
    }
}
