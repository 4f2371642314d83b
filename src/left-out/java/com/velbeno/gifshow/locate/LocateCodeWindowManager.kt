/*
 * Shows two overlay windows above other apps through the system WindowManager: a small anchor dot,
 * centred by init, and a mask rectangle placed over a given screen area. init must run first,
 * because it fills in the size, position, window type, pixel format and flags that the show
 * methods later pass to addView or updateViewLayout. The singleton holds the two views, their
 * layout params and two flags that record an addView call, so a repeated show moves a window
 * instead of adding it again. The mask is rebuilt after each hide, while the anchor instance is
 * kept for the life of the process.
 */
package com.velbeno.gifshow.locate

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

import com.velbeno.gifshow.AppEnv
import com.velbeno.utility.ViewUtil

object LocateCodeWindowManager {

    /**
     * Created lazily on the first show with the application context, then reused across dismiss
     * and show.
     */
    private var mAnchorView: AnchorView? = null

    /**
     * Resolved once, when the object is first used; "window" is the window-service name, the same
     * value as Context.WINDOW_SERVICE.
     */
    private val mWindowManager: WindowManager = run {
        val application = AppEnv.get()
        application.appContext.getSystemService("window") as WindowManager
    }

    /**
     * 小圆点的布局参数
     */
    var mAnchorLayoutParams: WindowManager.LayoutParams =
        WindowManager.LayoutParams()

    /**
     * 蒙层的布局参数
     */
    var mMaskLayoutParams: WindowManager.LayoutParams =
        WindowManager.LayoutParams()


    /**
     * Adds the anchor window on first use; every later call only reapplies mAnchorLayoutParams, so
     * changing those params and calling this moves the dot.
     */
    fun showAnchorView() {
        if (mAnchorView == null) {
            val app = AppEnv.get()
            mAnchorView = AnchorView(app.appContext, null)
        }
        // mIsAddView records the addView call itself, so a second call before the view reports
        // attachment goes to updateViewLayout instead of adding again.
        if (!mAnchorView!!.isAttachToWindow && !mIsAddView) {
            mWindowManager.addView(mAnchorView, mAnchorLayoutParams)
            mIsAddView = true
        } else {
            mWindowManager.updateViewLayout(mAnchorView, mAnchorLayoutParams)
        }
    }

    private var mMaskView: MaskView? = null

    private var mIsAddMaskView = false

    private var mIsAddView = false

    /**
     * Arguments are screen coordinates; y is shifted up by the status bar height, so a view at y =
     * 300 with a 72 px status bar gets a window y of 228.
     */
    fun showMaskView(x: Int, y: Int, width: Int, height: Int) {
        if (mMaskView == null) {
            // Built with the top Activity as its context, unlike the anchor, which uses the
            // application context.
            mMaskView = MaskView(LocateCodeUtil.getTopActivity(), null)
        }
        mMaskLayoutParams.width = width
        mMaskLayoutParams.height = height
        mMaskLayoutParams.x = x
        mMaskLayoutParams.y = y - ViewUtil.getStatusBarHeight(LocateCodeUtil.getTopActivity())
        // Update when attached or already added, add otherwise: the same rule as showAnchorView
        // with the test inverted.
        if (mMaskView!!.isAttachToWindow || mIsAddMaskView) {
            mWindowManager.updateViewLayout(mMaskView, mMaskLayoutParams)
        } else {
            mWindowManager.addView(mMaskView, mMaskLayoutParams)
            mIsAddMaskView = true
        }
    }


    /**
     * Removes and drops the mask, so the next showMaskView builds a new one from whatever Activity
     * is then on top.
     */
    fun hideMaskView() {
        if (mMaskView != null) {
            mWindowManager.removeView(mMaskView)
            mMaskView = null
            mIsAddMaskView = false
        }
    }


    /**
     * 重置小圆点的位置，居中
     */
    fun init() {
        mAnchorLayoutParams.width = AnchorView.ANCHOR_VIEW_SIZE
        mAnchorLayoutParams.height = AnchorView.ANCHOR_VIEW_SIZE
        mAnchorLayoutParams.gravity = Gravity.TOP or Gravity.START
        val application = AppEnv.get()
        // Centres the dot: for a 1080 px wide screen and an anchor size of 120, x = (1080 - 120) /
        // 2 = 480.
        mAnchorLayoutParams.x =
            (ViewUtil.getScreenWidth(application.appContext) - AnchorView.ANCHOR_VIEW_SIZE) / 2
        val application2 = AppEnv.get()
        mAnchorLayoutParams.y =
            (ViewUtil.getScreenHeight(application2.appContext) - AnchorView.ANCHOR_VIEW_SIZE) / 2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAnchorLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mAnchorLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        mAnchorLayoutParams.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE keeps key input with the windows below; LAYOUT_NO_LIMITS lets the window
        // extend past the screen edges.
        mAnchorLayoutParams.flags =
            (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Called only after every anchor param is set, so the first addView uses the centred size
        // and position.
        showAnchorView()

        // init mask
        mMaskLayoutParams.gravity = Gravity.TOP or Gravity.START
        // The mask gets no size or position here; showMaskView sets those on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mMaskLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mMaskLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        mMaskLayoutParams.format = PixelFormat.RGBA_8888
        mMaskLayoutParams.flags =
            (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Reapplies mAnchorLayoutParams to a window that must already have been added.
     */
    fun updateAnchor() {
        mWindowManager.updateViewLayout(mAnchorView, mAnchorLayoutParams)
    }

    /**
     * Removes the window but keeps the instance, so showAnchorView can add the same view again;
     * does nothing when the view is not attached.
     */
    fun dismissAnchorView() {
        if (mAnchorView == null || !mAnchorView!!.isAttachToWindow) {
            return
        }
        mWindowManager.removeView(mAnchorView)
        mIsAddView = false

    }


}
