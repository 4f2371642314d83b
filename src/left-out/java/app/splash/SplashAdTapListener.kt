/*
 * Each click on the view it is set on hands this splash's scheme and the activity to
 * SplashActivity.openScheme.
 */
package app.splash

import android.view.View
import com.zensarel.hlg.model.splash.Splash
import com.zensarel.hlg.ui.splash.SplashActivity

internal class SplashAdTapListener(
    private val activity: SplashActivity,
    private val splash: Splash
) : View.OnClickListener {

    override fun onClick(view: View) {
        SplashActivity.openScheme(activity, splash.scheme)
    }
}
