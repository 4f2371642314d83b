/*
 * Empties the edit-name screen's name field when the clear control is clicked, looking the field
 * up by ViewIds.editName on each click.
 */
package app.feedback.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity

class EditNameClearListener(private val activity: EditNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<AppCompatEditText>(ViewIds.editName).setText("")
    }
}
