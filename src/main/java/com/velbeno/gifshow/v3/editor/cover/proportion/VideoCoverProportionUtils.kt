/*
 * Computes on-screen rectangles for the cover editor: a preview area from the display size, status
 * bar height, a fixed margin and a caller-supplied bottom offset, then a centered crop box of a
 * given aspect ratio fitted inside it. The preview RectF keeps its width and height in right and
 * bottom, not edge coordinates. The ratio overload reads it that way and adds left and top back to
 * return real screen positions.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.app.Activity
import android.graphics.RectF

import com.velbeno.utility.ViewUtil

/**
 * 视频封面编辑通用工具类
 */
object VideoCoverProportionUtils {

  /**
   * 根据外接条件，计算一个预览区域。预览区域一般对应屏幕中某个view的位置
   * 根据比例来获取裁剪区域
   * 返回相对于屏幕坐标系的真实像素位置。如RectF(0f, 0f, 1080f,1920f)
   */
  fun getCropArea(activity: Activity, bottomOffset: Float, ratio: Float): RectF {
    val area = getPreviewArea(activity, bottomOffset)
    return getCropArea(area, ratio)
  }

  /**
   * 根据根据屏幕宽高、状态栏高度、view边距、底部工具栏高度
   * 确定个预览区域大小
   */
  fun getPreviewArea(activity: Activity, bottomOffset: Float): RectF {
    val screenWidth = ViewUtil.getDisplayWidth(activity).toFloat()
    val screenHeight = ViewUtil.getDisplayHeight(activity).toFloat()

    val topMargin = ViewUtil.getStatusBarHeight(activity).toFloat() +
        VIDEO_COVER_VIEW_MARGIN
    val leftMargin = VIDEO_COVER_VIEW_MARGIN.toFloat()
    val width = screenWidth - VIDEO_COVER_VIEW_MARGIN * 2
    val height = screenHeight - topMargin - bottomOffset - VIDEO_COVER_VIEW_MARGIN
    // Right and bottom hold width and height here. For example, a 1080x1920 display with a 45 px
    // margin, a 60 px status bar and a bottomOffset of 300 gives left 45, top 105, width 990 and
    // height 1470.
    return RectF(leftMargin, topMargin, width, height)
  }

  /**
   * 根据外接条件，计算一个裁剪区域
   */
  fun getCropArea(previewArea: RectF, ratio: Float): RectF {
    // A zero width or height returns an empty rect before the ratio division below can divide by
    // zero.
    if (previewArea.right == 0f || previewArea.bottom == 0f) {
      return RectF()
    }
    // 预览区域的right、bottom即为其宽、高
    return if (ratio > previewArea.right / previewArea.bottom) {
      // 宽度占满，按比例算出高度并上下居中
      val cropHeight = previewArea.right / ratio
      // Example: a 990x1470 preview at top 105 has a ratio of 0.673, so ratio 1 takes this branch.
      // That gives cropHeight 990, top (1470-990)/2+105 = 345 and bottom 105+(1470+990)/2 = 1335.
      RectF(
          previewArea.left,
          (previewArea.bottom - cropHeight) / 2 + previewArea.top,
          previewArea.right + previewArea.left,
          previewArea.top + (previewArea.bottom + cropHeight) / 2)
    } else {
      // 高度占满，按比例算出宽度并左右居中
      val cropWidth = ratio * previewArea.bottom
      // Example: ratio 0.5 on the same 990x1470 preview gives cropWidth 735, left (990-735)/2+45 =
      // 172.5 and right 45+(990+735)/2 = 907.5.
      RectF(
          (previewArea.right - cropWidth) / 2 + previewArea.left,
          previewArea.top,
          previewArea.left + (previewArea.right + cropWidth) / 2,
          previewArea.bottom + previewArea.top)
    }
  }
}
