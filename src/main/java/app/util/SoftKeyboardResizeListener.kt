/*
 * One-shot global layout listener. Once the root view has a width (and, on Android Q and later,
 * window insets), it builds a KeyboardHeightAdjuster, hands it to the callback, pads the root for
 * the navigation bar and unregisters itself.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.common.DisplayUtils
import app.keyboard.KeyboardHeightAdjuster
import androidx.core.view.WindowInsetsCompat

class SoftKeyboardResizeListener(
    private val rootView: ViewGroup,
    private val activity: Activity,
    private val callback: (KeyboardHeightAdjuster) -> Unit,
    private val resizeEnabled: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var hasWidth = rootView.width > 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasWidth = hasWidth and (rootView.rootWindowInsets != null)
        }
        // Earlier layout passes are skipped and the listener stays registered until this holds.
        if (hasWidth) {
            val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                insets.systemWindowInsets.bottom
            } else {
                DisplayUtils.getNavigationBarHeight(activity)
            }
            // The padding cap is the status bar height plus the navigation bar height.
            val adjuster = KeyboardHeightAdjuster(
                rootView = rootView,
                resizeEnabled = resizeEnabled,
                maxBottomPadding = DisplayUtils.getStatusBarHeight(activity) + navigationBarHeight
            )
            callback.invoke(adjuster)
            // Sets every side except the bottom to zero; removing the listener right after keeps
            // the relayout this causes from running the setup again.
            rootView.setPadding(0, 0, 0, navigationBarHeight)
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
