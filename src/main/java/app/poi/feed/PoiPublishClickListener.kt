/*
 * Opens the publish screen from the location page through the ARouter proxy route. When location
 * detail has loaded, it sends a LocationItem as model_location; otherwise model_location is null.
 * Both branches send null hashtag and cover info, enter_source poi and is_guide false.
 */
package app.poi.feed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.LocationDetail
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiPublishClickListener(private val activity: PoiActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        if(activity.viewModel.locationDetail.value != null)
        {
            val data = activity.viewModel.locationDetail.value
            data?.let {
                // The item takes the activity's locationId and locationTitle, not fields of the
                // loaded detail. The detail only decides whether a location is sent.
                val location = LocationItem(
                    tagId = activity.locationId,
                    content = activity.locationTitle
                )
                ARouter.getInstance().build("/app/publish/proxy")
                    .withObject("model_location", location)
                    .withObject("model_hash_tag", null)
                    .withObject("video_cover_info", null)
                    .withString("enter_source", "poi")
                    .withBoolean("is_guide", false)
                    .navigation()
            }
        }else{
            ARouter.getInstance().build("/app/publish/proxy")
                .withObject("model_hash_tag", null)
                .withObject("video_cover_info", null)
                .withObject("model_location", null)
                .withString("enter_source", "poi")
                .withBoolean("is_guide", false)
                .navigation()
        }
    }

}
