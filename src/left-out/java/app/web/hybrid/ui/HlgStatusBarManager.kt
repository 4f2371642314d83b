/*
 * Adjusts Yoda status bar handling so that a "fixed" position restores the default bar look, hides
 * the status_space view and leaves full screen; any other position uses the base behaviour.
 */
package app.web.hybrid.ui

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.manager.DefaultStatusBarManager
import com.velbeno.music.core.R

/**
 * Yoda StatusBarManager 实现
 */
class HlgStatusBarManager(activity: Activity?, yodaWebView: YodaBaseWebView?) :
    DefaultStatusBarManager(activity, yodaWebView) {

    override fun setPosition(position: String?) {
        if (position == "fixed") {
            defaultStatusBarUI()
            // 隐藏虚拟状态栏
            mActivity.findViewById<View>(R.id.status_space).visibility = View.GONE

            //清除全屏
            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Zero clears every system UI visibility flag, so any bars that were hidden become
            // visible again.
            mActivity.window.decorView.systemUiVisibility = 0x00000000
        } else {
            super.setPosition(position)
        }
    }
}
