/*
 * In edit mode, a tap switches the tag sticker between layout modes 0 and 1 and moves its stored x
 * by the icon's width as a fraction of the container's width. It then runs the container's
 * stickerFinish callback and requests a layout. Positions are fractions of the
 * StickerContainerLayout width, which is why pixel widths are divided by it. Each step casts the
 * parent to StickerContainerLayout, which throws if the sticker sits in another parent. Nothing
 * changes when switchLayoutMode returns false.
 */
package sticker.tag

import android.view.View
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.business.TagStickerView

/**
 * 标签贴纸视图的点击事件监听器。
 * 处理标签贴纸的布局模式切换。
 *
 * @constructor 创建一个标签贴纸视图点击事件监听器。
 * @param tagStickerView 要监听的标签贴纸视图。
 */
class TagStickerViewClickListener(private val tagStickerView: TagStickerView) : View.OnClickListener {
    override fun onClick(view: View) {
        // 检查是否处于可编辑模式，非可编辑模式下不处理点击事件
        if (!tagStickerView.isEditable()) {
            return
        }
        // 切换布局模式（0 与 1 之间切换）
        val newMode = if (tagStickerView.layoutMode == 0) 1 else 0
        if (tagStickerView.switchLayoutMode(newMode)) {
            // Branches on the mode read back from the view after the switch, not on newMode.
            when (tagStickerView.layoutMode) {
                0 -> {
                    // 模式 0：按图标宽度右移贴纸位置并更新方向
                    tagStickerView.getData()?.let { data ->
                        var left = data.x + tagStickerView.findViewById<LinearLayout>(ViewIds.icon).width.toFloat() / (tagStickerView.parent as StickerContainerLayout).width
                        // 确保 left 不超出右边界
                        if (left > 1 - tagStickerView.width.toFloat() / (tagStickerView.parent as StickerContainerLayout).width) {
                            // Example: x 0.5 with a 60px icon in a 600px container gives 0.6; a
                            // 300px-wide sticker allows at most 1 - 300/600 = 0.5, so left is
                            // capped at 0.5.
                            left = 1 - tagStickerView.width.toFloat() / (tagStickerView.parent as StickerContainerLayout).width
                        }
                        // The copy stores the new layoutMode as side, so the data matches the mode
                        // that was just applied.
                        tagStickerView.setData(data.copy(x = left, side = tagStickerView.layoutMode))
                    }
                }
                1 -> {
                    // 模式 1：按图标宽度左移贴纸位置并更新方向
                    tagStickerView.getData()?.let { data ->
                        var left = data.x - tagStickerView.findViewById<LinearLayout>(ViewIds.icon).width.toFloat() / (tagStickerView.parent as StickerContainerLayout).width
                        // 确保 left 不小于 0
                        if (left < 0) {
                            // Example: x 0.05 with a 60px icon in a 600px container gives -0.05,
                            // which is clamped to 0 so the stored position never goes below the
                            // container's left edge.
                            left = 0f
                        }
                        tagStickerView.setData(data.copy(x = left, side = tagStickerView.layoutMode))
                    }
                }
                else -> {}
            }

            // 触发贴纸完成回调
            (tagStickerView.parent as StickerContainerLayout).stickerFinish?.invoke(tagStickerView)
            // 请求重新布局
            tagStickerView.requestLayout()
        }
    }
}
