/*
 * On click, removes the file at the stored position from the controller's selection and rebuilds
 * the list.
 */
package app.feedback.ui

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.FeedBackImageController
import com.velbeno.gifshow.models.QMedia

class RemoveMediaClickListener(
        private val media: QMedia,
        private val position: Int,
        private val controller: FeedBackImageController
    ) : View.OnClickListener
    {
        override fun onClick(v: View?) {
            // removeAt throws if position no longer indexes the list.
            controller.selectedFiles?.removeAt(position)
            controller.requestModelBuild()
        }
    }
