/*
 * Pick-button handler for a PoiButton. It runs the optional custom click hook first, then opens
 * the location picker seeded with the current location. The picked value is stored on the button
 * before changeCallBack fires.
 */
package app.publish.poi.button.listener

import android.content.Context
import android.view.View
import com.zensarel.hlg.ui.publish.poi.botton.PoiButton

class PoiButtonPickListener(private val button: PoiButton, private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        button.customOnClickListener?.invoke()
        PoiButton.openLocationPicker(button, button.location, context, button.creationId, button.workType, {
            button.location = it
            button.changeCallBack.invoke(it)
        })
    }
}
