/*
 * Keeps an edit view's character counter and save state in step with its input. Only
 * afterTextChanged does any work; the other two callbacks are empty. Each call reads the input
 * field's text again, so the result depends only on the current length, not on the edit that
 * triggered it. Each length band sets the counter's color and text and then calls applySaveState.
 */
package app.filter.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.PublishEditView

class PublishTextWatcher(private val editView : PublishEditView, private val context: Context): TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val input = editView.findViewById<AppCompatEditText>(ViewIds.inputView)
        val text = input.text
        // A null text leaves the counter and the save state as they were.
        if (text != null) {
            // Between 140 and 150 characters the remaining count is shown; above 150 the overflow is shown and saving is blocked
            if (140 > text.length || text.length > 150) {
                // Inside this branch, a length below 150 can only be one below 140, so the counter
                // is cleared with color 0 and saving stays on.
                if (text.length < 150) {
                    editView.findViewById<AppCompatTextView>(ViewIds.leftNumber).setTextColor(0)
                    editView.findViewById<AppCompatTextView>(ViewIds.leftNumber).text = ""
                    PublishEditView.applySaveState(editView, true)
                } else {
                    // Only lengths over 150 reach this branch: 153 characters puts 3 into the
                    // uploading string and turns saving off.
                    editView.findViewById<AppCompatTextView>(ViewIds.leftNumber).setTextColor(ContextCompat.getColor(context, R.color.filter_publish_edit_view_danger_color))
                    editView.findViewById<AppCompatTextView>(ViewIds.leftNumber).text = context.getString(R.string.uploading, (text.length - 150).toString())
                    PublishEditView.applySaveState(editView, false)
                }
            } else {
                // Covers 140 through 150 inclusive: 145 characters shows 5, and 150 characters
                // shows 0 with saving still on.
                editView.findViewById<AppCompatTextView>(ViewIds.leftNumber).setTextColor(ContextCompat.getColor(context, R.color.filter_publish_edit_view_warn_color))
                editView.findViewById<AppCompatTextView>(ViewIds.leftNumber).text = (150 - text.length).toString()
                PublishEditView.applySaveState(editView, true)
            }
        }
    }
}
