/*
 * Sets switchLocation to true on click so observers of the activity's view model can start a
 * location switch.
 */
package app.poi.feed

import android.view.View
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiLocationSwitchClickListener(private val activity: PoiActivity):  View.OnClickListener{
    override fun onClick(v: View?) {
        activity.viewModel.switchLocation.value = true
    }
}
