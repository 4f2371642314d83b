/*
 * Draws one full-screen debug overlay window that describes a chosen view. The init block sets up
 * a shared window manager and layout params once. highlight lazily builds the TargetInfoView,
 * binds the target to it, sizes the window to the screen, and then adds or updates the window.
 * hide removes the window but keeps the instance.
 */
package app.debug.locate

import android.os.Build
import android.view.View
import android.view.WindowManager

import com.kwai.framework.ui.debugtools.locate.TargetInfoView
import com.velbeno.utility.ViewUtil

import common.utility.app.context.AppContextHolder

object LocateOverlay {

    var targetView: TargetInfoView? = null

    val windowManager: WindowManager
    var layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    init {
        val context = AppContextHolder.get().appContext
        windowManager = context.getSystemService("window") as WindowManager
        layoutParams.gravity = 17
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = 2038
        } else {
            layoutParams.type = 2003
        }
        layoutParams.format = 1
        layoutParams.flags = 536
    }

    /**
     * The same overlay instance is reused on every call. isShowing decides between
     * updateViewLayout and addView, so an overlay that is already attached is updated instead of
     * added a second time.
     */
    fun highlight(view: View) {
        if (targetView == null) {
            val context = AppContextHolder.get().appContext
            targetView = TargetInfoView(context, null)
        }
        targetView?.bindView(view)

        layoutParams.width = ViewUtil.getScreenWidth(AppContextHolder.get().appContext)
        layoutParams.height = ViewUtil.getScreenHeight(AppContextHolder.get().appContext)
        layoutParams.x = 0
        layoutParams.y = 0

        val inner = targetView!!
        if (inner.isShowing()) {
            windowManager.updateViewLayout(targetView, layoutParams)
        } else {
            windowManager.addView(targetView, layoutParams)
        }
    }

    /**
     * Returns quietly if highlight was never called. targetView stays set after removal, so the
     * next highlight reuses it.
     */
    fun hide() {
        val tv = targetView ?: return
        if (tv.isShowing()) {
            windowManager.removeView(targetView)
        }
    }
}
