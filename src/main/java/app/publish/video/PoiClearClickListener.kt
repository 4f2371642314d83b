/*
 * Clears the chosen location on click by setting the layout's location to null and passing null to
 * its changeCallBack.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoPoiLayout

class PoiClearClickListener ( private val layout: PublishVideoPoiLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.location =  null
        layout.changeCallBack.invoke(null)
    }
}
