/*
 * Confirms the cut and rotate adjustment. It reports an event, shows a loading dialog, and then
 * builds the model to save on an IO coroutine. If there is no cut, or the cut is full frame, and
 * the rotation is a multiple of 360, the activity's current edit model is reused. Otherwise a copy
 * of the stored model is rendered, rotated, exported to a file, and given a new image model. Back
 * on the main thread, it dismisses the dialog, resets the rotation, saves the model, and returns
 * to the image tools bar in sticker state.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.os.Bundle
import android.net.Uri
import app.resources.ids.ViewIds
import app.common.ImagePipeline2
import app.analytics.EventReporter
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitEditBarAction(private val activity: ImageEditorActivity) : () -> Unit {
    override fun invoke() {

        EventReporter.reportLogEvent("ADJUST_DONE_ICON","2063024",Bundle().apply {
            putString("task_id",activity.viewModel.craft?.creationId)
        })

        activity.loadingDialog.show()
        CoroutineScope(Dispatchers.IO).launch {
            // When findModel returns null, temp stays null and that null is still passed to
            // saveEditModel below.
            val editModel = activity.viewModel.findModel(activity.epoxyId)

            var temp: PublishEditModel? = null
            if (editModel != null) {
                val cutModel = activity.cutModel
                // Nothing to re-render: keep the current edit model
                if ((cutModel == null || cutModel.isFullFrame()) && activity.rotation % 360 == 0f) {

                    // For example, a rotation of 720f gives 720 % 360 == 0, so this branch is
                    // taken when the cut model is null or full frame.
                    temp = activity.getEditModel()

                } else {

                    temp = editModel.copy()

                    val helper = ImagePipeline2.helper.newInstance()
                    helper.loadBitmap(
                        activity.renderBitmap(
                            temp
                        )
                    )
                    // The rotation is applied to the loaded output of renderBitmap, so the result
                    // carries both the cut and the rotation.
                    helper.rotate(activity.rotation)

                    val bitmap = helper.getBitmap()
                    // If the helper yields no bitmap, temp stays an unchanged copy of the stored
                    // model and cutModel is kept.
                    if (bitmap != null) {

                        // Clearing cutModel means a later confirmation without a new cut takes the
                        // reuse branch, as long as the rotation is a multiple of 360.
                        activity.cutModel = null

                        val imageModel = temp.imageModel?.copy(
                            defaultTag = ArrayList(),
                            bitmap = bitmap,
                            rawHeight = bitmap.height,
                            rawWidth = bitmap.width
                        )

                        val image = activity.exportImage(bitmap, temp, activity)
                        imageModel?.apply {
                            this.imageFile = image
                            this.rawUri = Uri.fromFile(image)
                        }

                        temp.apply {
                            this.imageModel = imageModel
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                // The rotation is reset only here, after the IO block has already read it.
                activity.rotation = 0f
                activity.saveEditModel(temp, false)
                //返回到内部顶部栏
                val menuBar = activity.findViewById<ImageMenuBar>(ViewIds.menuBar)
                menuBar.switchPanel(menuBar.imageToolsBar)
                activity.enterStickerState()
            }
        }
    }
}
