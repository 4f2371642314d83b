/*
 * Reacts to each edit of the input field by updating the count label and the bar's enabled state
 * across three bands of text length. Below 990 the label is cleared. From 990 to 1000 it shows the
 * remaining characters in the moderate colour. Above 1000 it shows the excess in the error colour
 * and disables the bar.
 */
package app.publish.editor.text.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.editor.text.TextEditorActivity
import com.zensarel.hlg.ui.publish.editor.text.TextEditorBar

class TextEditorLengthWatcher(private val activity: TextEditorActivity) : TextWatcher {
    // Shows the remaining count near the 1000-character limit and disables the bar past it
    override fun afterTextChanged(s: Editable?) {
        val inputText = activity.findViewById<AppCompatEditText>(ViewIds.inputText)
        inputText.text?.let { editable ->
            if (activity.findViewById<AppCompatEditText>(ViewIds.inputText).text?.length in 990..1000) {
                activity.findViewById<AppCompatTextView>(ViewIds.leftNumber).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_text_moderate
                    )
                )
                activity.findViewById<AppCompatTextView>(ViewIds.leftNumber).text =
                    (1000 - inputText.text.toString().length).toString()
                activity.findViewById<TextEditorBar>(ViewIds.textEditBar).setEnabledState(true)
                return
            }
            // This is reached only when the length is outside 990..1000, so it covers 0 to 989;
            // colour 0 with empty text leaves the label blank.
            if (editable.toString().length < 990) {
                activity.findViewById<AppCompatTextView>(ViewIds.leftNumber).setTextColor(0)
                activity.findViewById<AppCompatTextView>(ViewIds.leftNumber).text = ""
                activity.findViewById<TextEditorBar>(ViewIds.textEditBar).setEnabledState(true)
                return
            }
            activity.findViewById<AppCompatTextView>(ViewIds.leftNumber).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.error
                )
            )
            // For example, 1003 characters passes "3" into the formatted string.
            activity.findViewById<AppCompatTextView>(ViewIds.leftNumber).text =
                activity.getString(
                    R.string.publish_input_ex_number,
                    (inputText.text.toString().length - 1000).toString()
                )
            // This is the only branch that disables the bar, and trimming back to 1000 or fewer
            // characters re-enables it through the branches above.
            activity.findViewById<TextEditorBar>(ViewIds.textEditBar).setEnabledState(false)
            return
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
