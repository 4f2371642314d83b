/*
 * Handles the toolbar's tag action. It logs the action and refuses with a short toast when the
 * main image is too short. Otherwise it opens the tag search and adds the chosen tag as a sticker,
 * rotating the image once it is in.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import com.zensarel.hlg.R
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import com.zensarel.hlg.ui.components.publish.sticker.business.TagStickerView
import app.tagsearch.TagSearchRouter
import org.jetbrains.anko.dip

class InitToolsBarTagHandler(private val activity: ImageEditorActivity) : () -> Unit {
    override fun invoke() {
        EventReporter.reportLogEvent(
            "TAG_BUTTON",
            "2130007",
            bundleOf("task_id" to activity.createId)
        )
        val imageView = activity.findViewById<AppCompatImageView>(R.id.mainImage)
        // Image too small to hold a tag
        if (imageView.height <= activity.dip(104)) {
            val toast = Toast.makeText(
                activity,
                R.string.image_min_height_tag_hint,
                Toast.LENGTH_SHORT
            )
            toast.show()
            return
        }
        // Unlike the tap handler, no position is set here, so the tag keeps the location data
        // returned by the search.
        TagSearchRouter.showTagSearch(activity.supportFragmentManager, activity.createId) {
            activity.findViewById<StickerPanel>(
                R.id.stickerPanel
            ).stickerContainerLayout.addSticker(TagStickerView(activity)
                .apply {
                    this.data = it
                }) {
                activity.rotateImage()
            }
        }
    }
}
