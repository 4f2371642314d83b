/*
 * Closes the LocationAddActivity on any click, without setting a result first.
 */
package app.publish.poi.location

import android.view.View
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class CloseClickListener(private val activity: LocationAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
