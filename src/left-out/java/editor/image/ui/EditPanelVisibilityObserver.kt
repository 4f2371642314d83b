/*
 * Recomputes the edit panel's size when the observed boolean flips, then reapplies the image
 * rotation to fit it. True drops the scroll container's bottom margin to 0 and false sets it to
 * 24dp. The panel height is the top offset minus that margin and minus the container's top
 * padding. The image's height is scaled from the panel width by its raw aspect ratio.
 */
package editor.image.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import org.jetbrains.anko.dip

class EditPanelVisibilityObserver(
    private val activity: ImageEditorActivity,
    private val topOffset: Int
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val panelHeight: Int
        val scrollBottomMargin: Int
        val width: Int = activity.findViewById<FrameLayout>(ViewIds.editPanel).width
        // Example: topOffset 1200, top padding 100 and a 24dp margin of 72 px on a 3x screen give
        // a panel height of 1028.
        if (!value) {
            scrollBottomMargin = activity.dip(24)
            panelHeight =
                topOffset - activity.findViewById<ScrollView>(ViewIds.scrollContainer).paddingTop - scrollBottomMargin

            activity.findViewById<ScrollView>(ViewIds.scrollContainer).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = scrollBottomMargin
                }.also {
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
        // Nothing is applied when no model matches the activity's id or when it has no image
        // model.
        activity.viewModel.findModelById(activity.epoxyId)?.let { model ->
            model.imageModel?.let {
                val deviceWidth: Int = width
                val deviceHeight: Int =
                    (width * (it.rawHeight.toFloat() / it.rawWidth.toFloat())).toInt()
                ImageEditorActivity.applyRotation(
                    activity,
                    it,
                    panelHeight,
                    deviceWidth,
                    deviceHeight,
                    activity.rotation
                )

            }

        }
    }
}
