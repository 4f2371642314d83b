/*
 * A one-shot layout-change listener that snaps the next button to whichever safe horizontal edge
 * is nearer. It saves the new x under next_layout_location_x and reveals the button if
 * showNextButton is set.
 */
package app.detail.gesture

import android.view.View
import android.widget.LinearLayout
import app.common.GlobalStore
import app.resources.ids.ViewIds

class NextButtonLayoutChangeListener(val owner: NextLayoutGlobalLayoutListener) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means it runs once per registration.
        view.removeOnLayoutChangeListener(this)
        // Compares x with the centred position inside the safe area. For example, with width 1000,
        // safeStart 0, safeEnd 40 and button 200, the midpoint is (1000-0-40-200)/2 = 380, so x
        // 400 snaps to 760 and x 300 snaps to 0.
        if (owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x > owner.nextLayout.safeStart + (owner.nextLayout.width - owner.nextLayout.safeStart - owner.nextLayout.safeEnd - owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width) / 2f){
            owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x = (owner.nextLayout.width - owner.nextLayout.safeEnd - owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width).toFloat()
        } else {
            owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x = owner.nextLayout.safeStart.toFloat()
        }
        GlobalStore.instance.store.putFloat("next_layout_location_x", owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x)
        if (owner.nextLayout.showNextButton){
            owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).visibility = View.VISIBLE
        }
    }
}
