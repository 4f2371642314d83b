/*
 * Writes each observed countdown value into the skip label through a string resource. It moves on
 * to the main screen once the value reaches zero.
 */
package app.splash

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.splash.SplashActivity

internal class SplashSkipCountObserver(
    private val activity: SplashActivity
) : Observer<Int> {

    override fun onChanged(it: Int?) {
        val view = activity.findViewById<AppCompatTextView>(ViewIds.skip)
        view.text = activity.getString(2131823072, it)
        if (it == 0) {
            SplashActivity.navigateToMainFromStatic(activity)
        }
    }
}
