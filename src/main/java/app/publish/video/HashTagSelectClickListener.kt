/*
 * Opens the hashtag picker on click. It first runs the layout's optional customOnClickListener,
 * then calls showHashTagRequest with the current tag, context and workType, but only when the
 * layout has a creationId.
 */
package app.publish.video

import android.content.Context
import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoGroupLayout

class HashTagSelectClickListener (
    private val layout: PublishVideoGroupLayout,
    private val  context: Context,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.customOnClickListener?.invoke()
        layout.creationId?.let {
            layout.showHashTagRequest(
                layout.hashTag,
                context,
                it,
                layout.workType) {
                // The picked tag is stored on the layout before changeCallBack runs, so the
                // callback sees the updated layout.
                layout.hashTag = it
                layout.changeCallBack.invoke(it)
            }
        }
    }
}
