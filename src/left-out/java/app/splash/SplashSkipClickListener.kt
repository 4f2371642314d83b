/*
 * On click, leaves the splash through SplashActivity.navigateToMainFromStatic, with no countdown
 * or state check first.
 */
package app.splash

import android.view.View
import com.zensarel.hlg.ui.splash.SplashActivity

internal class SplashSkipClickListener(
    private val activity: SplashActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        SplashActivity.navigateToMainFromStatic(activity)
    }
}
