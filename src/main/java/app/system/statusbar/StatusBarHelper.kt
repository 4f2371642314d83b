package app.system.statusbar

import android.app.Activity
import android.app.Dialog
import com.gyf.immersionbar.ImmersionBar

/**
 * The system bars of a full-screen window (an activity's or a dialog's over it): see-through, with
 * the window's content drawn behind them.
 */
class StatusBarHelper private constructor(private val bar: ImmersionBar) {

    fun setupBars(): StatusBarHelper {
        bar.transparentBar()
        return this
    }

    fun init() {
        bar.init()
    }

    companion object {
        fun with(activity: Activity, dialog: Dialog): StatusBarHelper =
            StatusBarHelper(ImmersionBar.with(activity, dialog))
    }
}
