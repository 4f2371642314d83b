/*
 * When the edit page finishes, each returned photo path is turned into a file Uri and wrapped as
 * an image edit model. The list is then routed to the publish page together with the proxy
 * activity's location and hashtag and this creation id. The route is navigated fresh, not from a
 * draft, and starts at index 0.
 */
package app.publish.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import page.launch.common.entry.param.PageCallBackHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.PublishProxyActivity
import com.velbeno.gifshow.plugin.impl.IPageCallBack
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam
import java.io.File

class PublishPageCallback(private val activity: PublishProxyActivity, private val creationId: String) :
    IPageCallBack {
    override fun onPageFinish(
        pageHolder: PageCallBackHolder?,
        context: Context,
        requestCode: Int,
        data: Intent?
    ) {
        val dataList = arrayListOf<Uri>()
        // The cast throws if pageHolder is null or is not an EditPageParam.
        val param = pageHolder as EditPageParam
        val filesPath = param.mPhotos;
        for (filePath in filesPath) {
            dataList.add(Uri.fromFile(File(filePath)))
        }
        // With no photo paths, nothing is navigated and no finish runnable is posted. For example,
        // two paths give two models, each with mediaType 1.
        if (dataList.size != 0) {
            val dataModeList = dataList.map {
                PublishEditModel(mediaType = 1, imageModel = PublishEditImageModel(rawUri = it))
            }
            ARouter.getInstance()
                .build("/app/publish")
                .withObject("model_list", dataModeList)
                .withObject("model_location", activity.location)
                .withObject("model_hash_tag", activity.hashTag)
                .withInt("START_INDEX", 0)
                .withString("creation_id", creationId)
                .withBoolean("is_draft", false)
                .navigation(activity)
            // Posted to the main looper, so it runs only after this callback and the navigation
            // call have returned.
            Handler(Looper.getMainLooper()).post(PageFinishRunnable(context))
        }
    }
}
