/*
 * Places a tag sticker where the user tapped. The tap is logged and mapped to a sticker location,
 * then the tag search opens, and the returned tag is added as a sticker at that spot.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.graphics.Point
import androidx.core.os.bundleOf
import com.zensarel.hlg.R
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import com.zensarel.hlg.ui.components.publish.sticker.business.TagStickerView
import app.tagsearch.TagSearchRouter

class InitStickerPointHandler(private val activity: ImageEditorActivity) : (Point) -> Unit {
    override fun invoke(point: Point) {
        EventReporter.reportLogEvent("TAG_BUTTON", "2130007", bundleOf("task_id" to activity.createId))
        // The location is computed before the search opens and captured by its callback, so the
        // sticker lands at the original tap; index 0 becomes left and index 1 becomes top.
        val pos = activity.findViewById<StickerPanel>(R.id.stickerPanel).stickerContainerLayout.getStickerLocation(point)
        TagSearchRouter.showTagSearch(activity.supportFragmentManager, activity.createId) {
            TagStickerView(activity).apply {
                // Place the chosen tag where the user tapped
                data = it?.copy(left = pos[0], top = pos[1])
                activity.findViewById<StickerPanel>(R.id.stickerPanel).stickerContainerLayout.addSticker(this) {
                    activity.rotateImage()
                }
            }
        }
    }
}
