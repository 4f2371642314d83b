/*
 * Lays out exactly two children, an editor on top and a label below, inside a container whose own
 * size comes from its measure specs. Construction reads layoutMode from XML. onMeasure then fixes
 * each child's measured size, and onLayout reads those sizes to place the children. When both
 * children fit, mode 0 stacks them from the top and mode 1 pushes them to the bottom. When they
 * don't fit, both modes shrink the editor and pin the label to the bottom-right corner.
 */
package com.zensarel.hlg.ui.publish.editor.text

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.zensarel.hlg.R

/**
 * 文本容器视图
 * 用于包含输入框和标签的容器，提供两种布局模式
 */
class TextContainerView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * 布局模式
     * 0: 内容从顶部开始排列
     * 1: 内容靠底部排列
     */
    var layoutMode = 0

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TextContainerView)
            // Reads the first attribute of the styleable by index, defaulting to 0, and recycles
            // the array right after so it can be reused.
            layoutMode = ta.getInteger(0, 0)
            ta.recycle()
        }
    }

    /**
     * 布局子视图
     * 
     * @param changed 布局是否已更改
     * @param left 左边界
     * @param top 上边界
     * @param right 右边界
     * @param bottom 下边界
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Expects at least two children, since getChildAt returns null for a missing index and the
        // measuredHeight reads below would then throw. Padding is never subtracted, so children
        // are placed against the container's raw edges.
        val topEdit = getChildAt(0)
        val bottomLabel = getChildAt(1)
        // Any layoutMode other than 0 or 1 matches no branch, so neither child is laid out.
        when (layoutMode) {
            0 -> {
                // 顶部模式：编辑框在上，标签紧随其后
                if (topEdit.measuredHeight + bottomLabel.measuredHeight > measuredHeight) {
                    // 编辑框高度 + 标签高度 > 容器高度
                    // 压缩编辑框，标签固定在底部
                    topEdit.layout(0, 0, measuredWidth, measuredHeight - bottomLabel.measuredHeight)
                    // The label keeps its measured width and is right-aligned. For example, with
                    // container height 100, editor 80 and label 30, the sum 110 exceeds 100, so
                    // the editor takes 0..70 and the label takes 70..100.
                    bottomLabel.layout(
                        measuredWidth - bottomLabel.measuredWidth,
                        measuredHeight - bottomLabel.measuredHeight,
                        measuredWidth,
                        measuredHeight
                    )
                } else {
                    // 编辑框高度 + 标签高度 <= 容器高度
                    // 按原高度展示
                    topEdit.layout(0, 0, measuredWidth, topEdit.measuredHeight)
                    // With editor 50 and label 30 in a container of height 100, the editor takes
                    // 0..50 and the label takes 50..80, leaving 20 empty at the bottom.
                    bottomLabel.layout(
                        measuredWidth - bottomLabel.measuredWidth,
                        topEdit.measuredHeight,
                        measuredWidth,
                        topEdit.measuredHeight + bottomLabel.measuredHeight
                    )
                }
            }
            1 -> {
                // 底部模式：内容靠容器底部排列
                if (topEdit.measuredHeight + bottomLabel.measuredHeight > measuredHeight) {
                    // 编辑框高度 + 标签高度 > 容器高度
                    // 压缩编辑框，标签固定在底部
                    topEdit.layout(0, 0, measuredWidth, measuredHeight - bottomLabel.measuredHeight)
                    bottomLabel.layout(
                        measuredWidth - bottomLabel.measuredWidth,
                        measuredHeight - bottomLabel.measuredHeight,
                        measuredWidth,
                        measuredHeight
                    )
                } else {
                    // 编辑框高度 + 标签高度 <= 容器高度
                    // 编辑框紧贴在底部标签上方
                    topEdit.layout(
                        0,
                        measuredHeight - topEdit.measuredHeight - bottomLabel.measuredHeight,
                        measuredWidth,
                        measuredHeight - bottomLabel.measuredHeight
                    )
                    // With the same 50 and 30 in height 100, the label takes 70..100 and the
                    // editor takes 20..70, leaving the gap at the top.
                    bottomLabel.layout(
                        measuredWidth - bottomLabel.measuredWidth,
                        measuredHeight - bottomLabel.measuredHeight,
                        measuredWidth,
                        measuredHeight
                    )
                }
            }
        }
    }

    /**
     * 测量视图
     * 
     * @param widthMeasureSpec 宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes the container from the specs alone, not from its children. measureChildren then
        // gives each visible child the measured size that onLayout relies on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
}
