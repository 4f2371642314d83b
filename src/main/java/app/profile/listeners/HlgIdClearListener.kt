/*
 * On click, clears the ID edit field; setText informs the field's text watchers just as a typed
 * edit would.
 */
package app.profile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.ui.profile.EditHlgIdActivity
import app.resources.ids.ViewIds

class HlgIdClearListener(val activity: EditHlgIdActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<AppCompatEditText>(ViewIds.editHlgId).setText("")
    }
}
