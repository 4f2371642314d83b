/*
 * Opens the location screen with the model's poiName and locationName; does nothing while poiName
 * is null.
 */
package app.comment.ui

import android.view.View
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiClickListener(val model: ProfileTagModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (model.poiName != null) {
            PoiActivity.openLocation(model.poiName!!, model.locationName)
        }
    }
}
