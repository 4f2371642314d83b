/*
 * Pushes the view model's publish list into the controller on each change, then calls
 * reportPhotoRelease.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.ui.publish.PublishActivity
import com.zensarel.hlg.ui.publish.controller.MainImageListController

class ListDataObserver(
    private val activity: PublishActivity, private val controller:MainImageListController):Observer<PublishActivityListModel?>{
    override fun onChanged(it: PublishActivityListModel?) {
        run {
            // A null value returns from onChanged, which skips both the refresh and the report.
            it?:return
            activity.viewModel.publishList.value?.let { list ->
                controller.setData(list.editModelList,list.isPlayImageAnim)
            }
            activity.reportPhotoRelease()
        }
    }

}
