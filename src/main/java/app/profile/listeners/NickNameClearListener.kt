/*
 * On click, clears the field with the editHlgId view ID on the nickname screen; setText informs
 * that field's text watchers like a typed edit.
 */
package app.profile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.ui.profile.EditNickNameActivity
import app.resources.ids.ViewIds

class NickNameClearListener(val activity: EditNickNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<AppCompatEditText>(ViewIds.editHlgId).setText("")
    }
}
