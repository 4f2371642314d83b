/*
 * When a location is chosen, hands it back to the caller as Moshi JSON under "CURRENT_LOCATION"
 * with RESULT_OK, records it in the location history, then closes the activity. A null value does
 * nothing.
 */
package app.publish.poi.location

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.common.LocationHistoryManager
import app.json.MoshiHolder
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class LocationSelectedObserver(private val activity: LocationAddActivity) :
    Observer<LocationItem?> {
    override fun onChanged(value: LocationItem?) {
        if (value != null) {
            val intent = Intent()
            // 通过 MoshiHolder 获取 Moshi 实例
            val adapter = MoshiHolder.getMoshi().adapter(LocationItem::class.java)
            val locationJson = adapter.toJson(value)
            intent.putExtra("CURRENT_LOCATION", locationJson)
            // The result is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK, intent)
            LocationHistoryManager.addLocation(value)
            activity.finish()
        }
    }
}
