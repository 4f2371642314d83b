/*
 * Clears the chosen hashtag on click: it sets the layout's hashTag to null and passes null to its
 * changeCallBack.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoGroupLayout

class HashTagClearClickListener ( private val layout: PublishVideoGroupLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.hashTag = null
        layout.changeCallBack.invoke(null)
    }
}
