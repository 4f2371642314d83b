/*
 * Confirms the filter step by saving the view model's current bitmap into a copy of the stored
 * edit model. The copy and the file export run on an IO coroutine. Saving and the interface reset
 * then run on the main thread: they reset the filter selection, dismiss the dialog, show the
 * sticker panel, and return the menu bar to the image tools bar in sticker state.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.net.Uri
import android.view.View
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitFilterBarAction(private val activity: ImageEditorActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.show()
        // With no model for epoxyId, only the loading dialog is dismissed.
        val editModel = activity.viewModel.findModel(activity.epoxyId)
        if (editModel != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val copy = editModel.copy()
                // If the copied model has no image model, imageModel is null and the exported file
                // is attached to nothing.
                val imageModel = copy.imageModel?.copy(bitmap = activity.viewModel.getBitmap())
                val exportImage =
                    activity.exportImage(activity.viewModel.getBitmap()!!, copy, activity)
                imageModel?.apply {
                    this.imageFile = exportImage
                    this.rawUri = Uri.fromFile(exportImage)
                }

                copy.imageModel = imageModel

                // The model is saved before the filter selection is reset and the panels are
                // switched.
                withContext(Dispatchers.Main) {
                    activity.saveEditModel(copy, false)
                }

                withContext(Dispatchers.Main) {
                    activity.resetFilterSelection()
                    activity.loadingDialog.dismiss()
                    activity.findViewById<StickerPanel>(ViewIds.stickerPanel).visibility =
                        View.VISIBLE

                    //返回到内部顶部栏
                    val menuBar = activity.findViewById<ImageMenuBar>(ViewIds.menuBar)
                    menuBar.switchPanel(menuBar.imageToolsBar)

                    activity.enterStickerState()
                }
            }
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
