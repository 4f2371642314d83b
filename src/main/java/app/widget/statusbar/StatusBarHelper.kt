package app.widget.statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Sets up an activity's status bar: with(activity) takes it, configure() lays the page under a
 * transparent status bar with dark icons, init() applies that to the window.
 */
class StatusBarHelper private constructor(private val bar: ImmersionBar) {

    fun configure(): StatusBarHelper {
        bar.transparentStatusBar()
        bar.statusBarDarkFont(true)
        return this
    }

    fun init() {
        bar.init()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): StatusBarHelper = StatusBarHelper(ImmersionBar.with(activity))
    }
}
