/*
 * Applies each refresh-indicator visibility change 500 ms later by posting a RefreshStateRunnable
 * to a Handler bound to the current thread's Looper.
 */
package app.error.holder

import android.os.Handler
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity

class RefreshStateObserver(
    val activity: ErrorManagerActivity
) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        Handler().postDelayed(RefreshStateRunnable(visible, this), 500)
    }
}
