/*
 * Syncs the input field and editor bar with this editor's model whenever the observed list
 * changes. The posted value is ignored: the model is looked up again by editorId through the
 * activity's view model. Nothing happens if that model or its input text model is missing. Text is
 * written first, then alignment code 0, 1 or 2 is applied to the field, the activity and the bar.
 * Any other code leaves the alignment unchanged.
 */
package app.publish.editor.text.listeners

import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.ui.publish.editor.text.TextEditorActivity
import com.zensarel.hlg.ui.publish.editor.text.TextEditorBar

class TextEditorModelObserver(private val activity: TextEditorActivity) :
    Observer<PublishActivityListModel> {
    override fun onChanged(value: PublishActivityListModel?) {
        val textEditorModel =
            activity.getViewModel().findModel(activity.editorId)
        textEditorModel?.inputTextModel?.let { model ->
            if (activity.findViewById<AppCompatEditText>(ViewIds.inputText).text.toString() != model.text) {
                activity.findViewById<AppCompatEditText>(ViewIds.inputText).setText(model.text)
                activity.findViewById<AppCompatEditText>(ViewIds.inputText).setSelection(
                    activity.findViewById<AppCompatEditText>(ViewIds.inputText).text.toString().length
                )
            }
            when (model.gravity) {
                0 -> {
                    activity.findViewById<AppCompatEditText>(ViewIds.inputText).gravity =
                        Gravity.START
                    activity.setAlignType(0)
                    activity.findViewById<TextEditorBar>(ViewIds.textEditBar).setGravity(0)
                    return
                }

                1 -> {
                    activity.findViewById<AppCompatEditText>(ViewIds.inputText).gravity =
                        Gravity.CENTER_HORIZONTAL
                    // Code 1 is passed on as Gravity.CENTER_HORIZONTAL, while codes 0 and 2 are
                    // passed as the raw numbers. These match the values the alignment click
                    // listeners give the bar.
                    activity.setAlignType(Gravity.CENTER_HORIZONTAL)
                    activity.findViewById<TextEditorBar>(ViewIds.textEditBar).setGravity(Gravity.CENTER_HORIZONTAL)
                    return
                }

                2 -> {
                    activity.findViewById<AppCompatEditText>(ViewIds.inputText).gravity =
                        Gravity.END
                    activity.setAlignType(2)
                    activity.findViewById<TextEditorBar>(ViewIds.textEditBar).setGravity(2)
                    return
                }

                else -> return
            }
        }
    }
}
