/*
 * Selects the top tab whose route equals each emitted name. The work is posted to the tab layout's
 * queue so it runs later on the main thread, not inside the observer callback.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiTabNameObserver(val activity: PoiActivity): Observer<String> {
    override fun onChanged(value: String){
        //设置标签自定义文字
        activity.findViewById<TopNavigation>(R.id.locationTopTabLayout).post(
            PoiTabSelectRunnable(this,value))
    }
}
