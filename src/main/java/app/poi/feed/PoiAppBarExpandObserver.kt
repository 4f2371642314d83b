/*
 * Expands the location app bar with animation only when the observed value is exactly Boolean
 * true; any other value, including null, is ignored.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiAppBarExpandObserver(private val activity: PoiActivity): Observer<Any> {
    override fun onChanged(value: Any?) {
        if(value == true){
            activity.findViewById<AppBarLayout>(R.id.locationBarLayout).setExpanded(true, true)
        }
    }
}
