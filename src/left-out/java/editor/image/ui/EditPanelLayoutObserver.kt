/*
 * Resizes the edit area whenever the observed list model changes, then redraws the edited image
 * into it. The edit-state flag picks the scroll container's bottom margin, and that margin sets
 * the panel height. The panel's current width and the image's raw aspect ratio give the displayed
 * size passed to applyRotation. The sticker panel, the preview bitmap and the label are then
 * refreshed from the same image model.
 */
package editor.image.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.bumptech.glide.Glide
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.ui.components.ImageLabel
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import org.jetbrains.anko.dip

class EditPanelLayoutObserver(
    val activity: ImageEditorActivity,
    private val topOffset: Int,
) : Observer<PublishActivityListModel> {
    override fun onChanged(value: PublishActivityListModel) {
        val panelHeight: Int
        val scrollBottomMargin: Int
        // A null edit state counts as not editing, so the 24dp margin applies.
        if (activity.editState.value != true) {
            scrollBottomMargin = activity.dip(24)
            panelHeight =
                topOffset - activity.findViewById<ScrollView>(ViewIds.scrollContainer).paddingTop - scrollBottomMargin
            activity.findViewById<ScrollView>(ViewIds.scrollContainer).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = scrollBottomMargin
                }.also {
                    // Assigning layoutParams back makes the view request a new layout with the
                    // changed margin.
                    layoutParams = it
                }
            }
        } else {
            scrollBottomMargin = activity.dip(0)
            panelHeight =
                topOffset - activity.findViewById<ScrollView>(ViewIds.scrollContainer).paddingTop - scrollBottomMargin
            activity.findViewById<ScrollView>(ViewIds.scrollContainer).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = scrollBottomMargin
                }.also {
                    layoutParams = it
                }
            }
        }
        // The width is read when the change arrives; before the panel is measured it is 0, and so
        // is the derived height.
        val panelWidth: Int = activity.findViewById<FrameLayout>(ViewIds.editPanel).width
        activity.viewModel.findModelById(activity.epoxyId)?.imageModel?.let { model ->
            val deviceWidth: Int = panelWidth
            // The height follows the raw aspect ratio: a 1000 px panel and a 4000x3000 image give
            // 1000 * 0.75 = 750.
            val deviceHeight: Int =
                (panelWidth * (model.rawHeight.toFloat() / model.rawWidth.toFloat())).toInt()
            ImageEditorActivity.applyRotation(
                activity,
                model,
                panelHeight,
                deviceWidth,
                deviceHeight,
                activity.rotation
            )
            activity.findViewById<StickerPanel>(ViewIds.stickerPanel).setEditable(true)
            activity.findViewById<StickerPanel>(ViewIds.stickerPanel).setTagStickerList(model.tagList)
            // The target is given the panel width and height, and the bitmap comes from the view
            // model's preview, not from the image model.
            Glide.with(activity.findViewById<AppCompatImageView>(ViewIds.mainImage)).asBitmap()
                .load(activity.viewModel.previewBitmap).into(
                    PreviewBitmapTarget(
                        activity.findViewById<AppCompatImageView>(ViewIds.mainImage), this, deviceWidth, panelHeight
                    )
                )
            activity.findViewById<ImageLabel>(ViewIds.label).setText(model.label)
        }
    }
}
