/*
 * A global-layout listener that waits until the next button has a non-zero size. It then places
 * the button at the right safe edge and centres it vertically, shows it if showNextButton is set,
 * and overrides both coordinates with any saved next_layout_location_x and next_layout_location_y
 * values.
 */
package app.detail.gesture

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.common.GlobalStore
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextButtonLayoutListener(val nextLayout: NextLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Zero width or height means the button is not measured yet; the listener stays registered
        // and checks again on the next layout pass.
        if (nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width > 0 &&
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).height > 0
        ) {
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x =
                (nextLayout.width - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width - nextLayout.safeEnd).toFloat()
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y =
                (nextLayout.height - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).height) / 2f
            if (nextLayout.showNextButton){
                nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).visibility = View.VISIBLE
            }
            // The default positions computed above are used only when nothing was saved under the
            // key.
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x = GlobalStore.instance.store.getFloat(
                "next_layout_location_x",
                nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x
            )
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y = GlobalStore.instance.store.getFloat(
                "next_layout_location_y",
                nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y
            )

            // 移除监听器以避免重复调用
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
