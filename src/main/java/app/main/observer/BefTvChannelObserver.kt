/*
 * Fades the fragment's channel switcher in or out as the selected channel index changes, then
 * records that index on the fragment.
 */
package app.main.observer

import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvChannelObserver(private val fragment: BefTvFragment) : Observer<Int?> {
    override fun onChanged(index: Int?) {
        // The switcher is forced hidden unless auto-roll is on and more than one channel exists.
        // autoRollEnabled must already hold a value here.
        if (fragment.channelViewModel.autoRollEnabled.value!!) {
            if ((fragment.channelViewModel.channels.value?.size ?: 0) > 1) {
                // Animation runs only on a real index change, so repeats of the same index leave
                // alpha alone. For example, going from 0 to 2 fades the switcher to 0 over 100 ms
                // and clears isAlphaFixed.
                if (fragment.channelIndex != index) {
                    // The switcher is only shown on the first page
                    if (index != 0) {
                        ObjectAnimator.ofFloat(fragment.channelSwitcher, "Alpha", fragment.channelSwitcher.alpha, 0f).apply {
                            duration = 100
                            start()
                        }
                        fragment.isAlphaFixed = false
                    } else {
                        ObjectAnimator.ofFloat(fragment.channelSwitcher, "Alpha", fragment.channelSwitcher.alpha, 1f).apply {
                            duration = 100
                            start()
                        }
                        fragment.isAlphaFixed = true
                    }
                }
            } else {
                fragment.channelSwitcher.alpha = 0f
            }
        } else {
            fragment.channelSwitcher.alpha = 0f
        }
        // Stored last, even when the switcher was forced hidden, so the next call compares against
        // this index.
        fragment.channelIndex = index
    }
}
