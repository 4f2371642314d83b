/*
 * Sends a click on the back control to the activity's back handling.
 */
package app.poi.feed

import android.view.View
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiBackClickListener(private val activity: PoiActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
