/*
 * Runs once, on the first layout change of the view it is attached to, and then moves the top
 * navigation straight to a stored tab index. The index is read through a Ref.IntRef at that
 * moment, so the caller can still change it after attaching the listener.
 */
package app.main.navigation.listeners

import android.view.View
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import kotlin.jvm.internal.Ref

class TopNavigationLayoutListener(
    private val navigation: TopNavigation,
    private val indexRef: Ref.IntRef
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        // Detaches first so later layout passes do not jump back to the tab again.
        view.removeOnLayoutChangeListener(this)
        navigation.jumpToTab(indexRef.element)
    }
}
