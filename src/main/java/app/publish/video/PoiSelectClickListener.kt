/*
 * Opens the location picker on click. It first runs the optional customOnClickListener, and then
 * calls showLocationRequest only when creationId is set. The picked location is stored on the
 * layout before changeCallBack receives it.
 */
package app.publish.video

import android.content.Context
import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoPoiLayout

class PoiSelectClickListener (
    private val layout: PublishVideoPoiLayout,
    private val  context: Context,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.customOnClickListener?.invoke()
        layout.creationId?.let {
            layout.showLocationRequest(layout.location, context, it, layout.workType) {
                layout.location = it
                layout.changeCallBack.invoke(it)
            }
        }
    }
}
