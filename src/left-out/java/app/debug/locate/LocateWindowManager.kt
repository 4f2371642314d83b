/*
 * Manages two overlay windows in the system WindowManager: a fixed-size anchor and a mask placed
 * over a given rectangle. initAnchorLayoutParams fills the anchor's params, centres it on screen
 * and adds it, then prepares the mask's type, format and flags; showMask later sets only the
 * mask's size and position. Both params objects are shared and changed in place, so
 * updateAnchorLayout applies edits made through getAnchorLayoutParams. The add and remove calls
 * check attach state, so a repeated call updates or skips instead of adding twice.
 */
package app.debug.locate

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import app.core.AppEnv
import com.kwai.framework.ui.debugtools.locate.AnchorView
import com.kwai.framework.ui.debugtools.locate.MaskView
import com.velbeno.utility.ViewUtil

object LocateWindowManager {

    /**
     * Obtained from the application context once, when the object is first used.
     */
    val windowManager: WindowManager =
        AppEnv.get().appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val anchorLayoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    private var anchorView: AnchorView? = null

    /**
     * Set when addAnchorView adds the view and cleared by removeAnchorView; it is read together
     * with isAttached().
     */
    private var anchorAttached: Boolean = false

    private val maskLayoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    private var maskView: MaskView? = null


    fun getAnchorLayoutParams(): WindowManager.LayoutParams {
        return anchorLayoutParams
    }

    public fun addAnchorView() {
        if (anchorView == null) {
            anchorView = AnchorView(AppEnv.get().appContext, null)
        }
        // If either signal says the anchor is attached, only its layout is updated, for example
        // after x or y in anchorLayoutParams has changed.
        if (anchorView!!.isAttached() || anchorAttached) {
            windowManager.updateViewLayout(anchorView, anchorLayoutParams)
        } else {
            windowManager.addView(anchorView, anchorLayoutParams)
            anchorAttached = true
        }
    }

    public fun initAnchorLayoutParams() {
        anchorLayoutParams.width = AnchorView.getAnchorSize()
        anchorLayoutParams.height = AnchorView.getAnchorSize()
        anchorLayoutParams.gravity = Gravity.TOP or Gravity.START
        // Centres the anchor. On a 1080-pixel-wide screen with an anchor size of 100, x = (1080 -
        // 100) / 2 = 490; y is worked out the same way from the height.
        anchorLayoutParams.x = (ViewUtil.getScreenWidth(AppEnv.get().appContext) - AnchorView.getAnchorSize()) / 2
        anchorLayoutParams.y = (ViewUtil.getScreenHeight(AppEnv.get().appContext) - AnchorView.getAnchorSize()) / 2
        // From API 26 (O) an app overlay must use TYPE_APPLICATION_OVERLAY; older levels use
        // TYPE_SYSTEM_ALERT. Both need the draw-over-apps permission.
        anchorLayoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        anchorLayoutParams.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE lets key input pass to the window underneath; LAYOUT_NO_LIMITS allows the
        // window to extend past the screen edges.
        anchorLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        // add first
        addAnchorView()

        // ------- 以下设置蒙层的 params
        maskLayoutParams.gravity = Gravity.TOP or Gravity.START
        maskLayoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        maskLayoutParams.format = PixelFormat.RGBA_8888
        maskLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }

    public fun removeAnchorView() {
        // Removes the view only while it counts as attached and then clears the flag. The
        // AnchorView instance is kept, so the next addAnchorView reuses it.
        if (anchorView?.isAttached() == true || anchorAttached) {
            windowManager.removeView(anchorView)
            anchorAttached = false
        }
    }

    public fun removeMaskView() {
        if (maskView != null) {
            windowManager.removeView(maskView)
            maskView = null
        }
    }

    public fun showMask(x: Int, y: Int, width: Int, height: Int) {
        if (maskView == null) {
            // The mask is created on its first show, with the top activity as its context, and is
            // reused until removeMaskView.
            maskView = MaskView(LocateCodeUtil.getTopActivity(), null)
        }

        maskLayoutParams.width = width
        maskLayoutParams.height = height
        maskLayoutParams.x = x
        // The status bar height is subtracted from y; for example, y = 300 with a 72-pixel bar
        // places the mask at 228.
        maskLayoutParams.y = y - ViewUtil.getStatusBarHeight(LocateCodeUtil.getTopActivity())

        // A mask that is already attached or already has a parent only gets new params; otherwise
        // it is added.
        if (maskView!!.isAttached() || maskView!!.parent != null) {
            windowManager.updateViewLayout(maskView, maskLayoutParams)
        } else {
            windowManager.addView(maskView, maskLayoutParams)
        }
    }

    /**
     * Applies the current anchorLayoutParams, so the anchor must already be added.
     */
    public fun updateAnchorLayout() {
        windowManager.updateViewLayout(anchorView, anchorLayoutParams)
    }
}
