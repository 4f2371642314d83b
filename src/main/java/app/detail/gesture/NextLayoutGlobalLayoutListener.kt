/*
 * Sizes the next button once it has a measured size. When next is disabled, the button's width
 * becomes its measured width minus the label text's width; otherwise it wraps its content. It then
 * adds a layout-change listener that wraps itself and unregisters from the button's view tree
 * observer, so the sizing runs on the first pass with a non-zero button only.
 */
package app.detail.gesture

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

/**
 * 下一步布局全局布局监听器
 */
class NextLayoutGlobalLayoutListener(val nextLayout: NextLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 确保按钮有有效的测量尺寸
        if (nextLayout.findViewById<View>(ViewIds.nextButton).width > 0 && 
            nextLayout.findViewById<View>(ViewIds.nextButton).height > 0) {
            
            if (!NextLayout.isNextEnabled()) {
                val nextButton = nextLayout.findViewById<View>(ViewIds.nextButton)
                val nextButtonLayoutParams = nextButton.layoutParams as FrameLayout.LayoutParams
                
                // For example, a button measured at 120 px wide with an 80 px label text is set to
                // 40 px.
                val arrowWidth = nextLayout.findViewById<View>(ViewIds.nextButton).width
                val textWidth = nextLayout.findViewById<AppCompatTextView>(ViewIds.nextButtonText).width
                
                // 按钮宽度 = 按钮当前宽度 - 文本宽度
                val calculatedWidth = arrowWidth - textWidth
                
                // 更新按钮宽度
                nextButtonLayoutParams.width = calculatedWidth
                nextButton.layoutParams = nextButtonLayoutParams
            } else {
                // 使用环绕内容的宽度
                val nextButton = nextLayout.findViewById<View>(ViewIds.nextButton)
                val nextButtonLayoutParams = nextButton.layoutParams as FrameLayout.LayoutParams
                nextButtonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                nextButton.layoutParams = nextButtonLayoutParams
            }
            
            nextLayout.addOnLayoutChangeListener(NextButtonLayoutChangeListener(this))
            
            // 移除监听器，避免重复执行
            nextLayout.findViewById<View>(ViewIds.nextButton).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
