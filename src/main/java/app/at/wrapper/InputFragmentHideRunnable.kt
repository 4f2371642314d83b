/*
 * When run, closes the owning listener's InputFragment through closeSafelyOf.
 */
package app.at.wrapper

import com.zensarel.hlg.base.at.InputFragment

class InputFragmentHideRunnable(val owner: InputFragmentShowClickListener) : Runnable {
    override fun run() {
        InputFragment.closeSafelyOf(owner.fragment)
    }
}
