package app.publish.callbacks

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.ui.publish.controller.ThumbnailListController

/**
 * Observes the publish list model and pushes updates into the thumbnail list controller.
 */
internal class ThumbnailListObserver<T>(private val controller: ThumbnailListController) : Observer<PublishActivityListModel> {
    override fun onChanged(model: PublishActivityListModel?) {
        // Null updates are ignored, so the controller keeps showing its last list until a non-null
        // model arrives.
        if (model != null) {
            controller.setData(model.editModelList, model.isPlayingAnim)
        }
    }
}
