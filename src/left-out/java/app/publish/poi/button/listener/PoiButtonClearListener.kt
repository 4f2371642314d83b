/*
 * Clear-button handler for a PoiButton: it drops the stored location and reports null through the
 * button's change callback.
 */
package app.publish.poi.button.listener

import android.view.View
import com.zensarel.hlg.ui.publish.poi.botton.PoiButton

class PoiButtonClearListener(private val button: PoiButton) : View.OnClickListener {
    override fun onClick(view: View) {
        button.location = null
        button.changeCallBack.invoke(null)
    }
}
