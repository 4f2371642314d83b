/*
 * On a click, when saving is not disabled, runs the save-button callback, passes the input field's
 * current text to the content callback, and then hides the edit view.
 */
package app.filter.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.PublishEditView

class PublishSaveClickListener(private val editView: PublishEditView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!PublishEditView.isSaveDisabled(editView)) {
            // Either callback may be null and is then skipped, but hide still runs while saving is
            // enabled.
            editView.saveButtonClick?.let {
                it()
            }
            editView.saveInputContent?.let {
                it(editView.findViewById<AppCompatEditText>(ViewIds.inputView).text.toString())
            }
            editView.hide()
        }
    }
}
