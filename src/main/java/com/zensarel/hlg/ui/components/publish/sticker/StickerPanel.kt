/*
 * Stacks the delete-button menu under the sticker container and connects the two. A sticker being
 * dragged reports move events to the menu, which shows and scales the delete target. On release,
 * the sticker is deleted only if the finger is over that target, and the target is hidden either
 * way. The panel also fills the container from a list of tag data and reads it back.
 */
package com.zensarel.hlg.ui.components.publish.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.get

import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.components.publish.sticker.business.TagStickerView
import app.publish.sticker.listeners.StickerPanelLayoutRunnable

class StickerPanel : FrameLayout {


    private val stickerContainerLazy = lazy {
        StickerContainerLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }
    private val stickerMenuLazy = lazy {
        StickerMenuLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }


    val stickerContainerLayout by stickerContainerLazy
    val stickerMenuLayout by stickerMenuLazy


    val tagStickerList: List<TagSticker>
        get() {
            // getData()!! throws if any tag sticker holds no data.
            return stickerContainerLayout.children.filter { it is TagStickerView }
                .map { (it as TagStickerView).getData()!! }.toList()
        }

    private var editable = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // FrameLayout draws later children on top and offers them touches first, so the container
        // sits above the menu.
        addView(stickerMenuLayout)
        addView(stickerContainerLayout)
        stickerContainerLayout.stickerMove = { event: MotionEvent, _: StickerView ->
            stickerMenuLayout.showDeleteButton()
            stickerMenuLayout.handleTouch(event)
        }
        // The delete button is hidden whether or not the sticker was removed.
        stickerContainerLayout.stickerDelete = { event: MotionEvent, view: StickerView ->
            if (stickerMenuLayout.isTouchOnDelete(event)) {
                stickerContainerLayout.deleteSticker(view)
            }
            stickerMenuLayout.hideDeleteButton()
        }
    }

    fun setEditable(editable: Boolean) {
        this@StickerPanel.editable = editable
        stickerContainerLayout.setEditable(this@StickerPanel.editable)
        stickerMenuLayout.setEditable(this@StickerPanel.editable)
    }


    /**
     * An equal list, compared element by element, leaves the current stickers untouched.
     * Otherwise, every tag sticker is replaced, and each removal logs a deletion event through
     * deleteSticker.
     */
    fun setTagStickerList(tagSticker: List<TagSticker>) {
        val tagStickerList = tagStickerList

        if (tagSticker.size == tagStickerList.size) {
            val needChange = tagStickerList.indices.any {
                tagStickerList[it] != tagSticker[it]
            }
            if (needChange.not()) {
                return
            }
        }

        // The loop walks backwards because each removal shifts the indices of the children after
        // it.
        for (i in stickerContainerLayout.childCount - 1 downTo 0) {
            val view = stickerContainerLayout[i]
            if (view is TagStickerView) {
                stickerContainerLayout.deleteSticker(view)
            }
        }

        tagSticker.forEach {
            val v = TagStickerView(context).apply {
                this.setData(it)
            }
            stickerContainerLayout.addSticker(v)
        }

        // The runnable is posted to run after the new stickers have been queued for layout.
        stickerContainerLayout.postDelayed(StickerPanelLayoutRunnable(this), 1)
    }
}
