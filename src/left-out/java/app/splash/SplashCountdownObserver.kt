/*
 * Turns each observed millisecond value into whole seconds, capped at the splash's closeSeconds,
 * and hands the result to SplashActivity.requestSplashData.
 */
package app.splash

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.splash.Splash
import com.zensarel.hlg.ui.splash.SplashActivity
import kotlin.math.min
import kotlin.math.roundToInt

internal class SplashCountdownObserver<T>(
    private val activity: SplashActivity,
    private val splash: Splash
) : Observer<Int> {

    override fun onChanged(t: Int) {
        // Integer division drops the fraction first, so 4500 ms gives 4. With closeSeconds 3 the
        // value passed on is 3.
        val seconds = min((t / 1000).toDouble().roundToInt(), splash.closeSeconds)
        SplashActivity.requestSplashData(activity, seconds)
    }
}
