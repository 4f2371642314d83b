/*
 * On a click, when saving is not disabled, passes the input field's text to saveInputContent if it
 * is set and hides the edit view. Unlike the save-button listener, it never runs saveButtonClick.
 */
package app.filter.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.PublishEditView

class PublishSaveInputClickListener(private val editView: PublishEditView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!PublishEditView.isSaveDisabled(editView)) {
            editView.saveInputContent?.let {
                it(editView.findViewById<AppCompatEditText>(ViewIds.inputView).text.toString())
            }
            editView.hide()
        }
    }
}
