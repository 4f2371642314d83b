/*
 * Debounces taps before navigating to the login options.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class ClickDebounceListener(val fragment: OneClickLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The timestamp is kept on the fragment. If the last accepted tap was at 1000 ms, a tap at
        // 1250 (gap 250) is dropped and a tap at 1400 (gap 400) passes.
        if (System.currentTimeMillis() - fragment.loginStartTime > 300) {
            fragment.loginStartTime = System.currentTimeMillis()
            fragment.navigateToLoginOptions()
        }
    }
}
