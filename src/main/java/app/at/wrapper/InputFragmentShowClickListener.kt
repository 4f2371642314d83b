/*
 * On click, sends the fragment's result with true, then closes the fragment 300 ms later via a
 * runnable posted on the clicked view.
 */
package app.at.wrapper

import android.view.View
import com.zensarel.hlg.base.at.InputFragment

class InputFragmentShowClickListener(val fragment: InputFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        InputFragment.sendResultWith(fragment, true)
        v.postDelayed(InputFragmentHideRunnable(this), 300L)
    }
}
