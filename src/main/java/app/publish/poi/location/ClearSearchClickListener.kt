/*
 * Handles a click by clearing the activity's search edit text, whatever view was clicked.
 */
package app.publish.poi.location

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class ClearSearchClickListener(private val activity: LocationAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val searchEditText = activity.`_$_findCachedViewById`(ViewIds.hashTagSearchEditText) as AppCompatEditText
        // Any TextWatcher on this field then receives an empty string.
        searchEditText.setText("")
    }
}
