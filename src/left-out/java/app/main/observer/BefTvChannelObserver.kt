package app.main.observer

import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvChannelObserver(private val fragment: BefTvFragment) : Observer<Int?> {
    override fun onChanged(index: Int?) {
        // The !! throws if channel visibility was never set.
        if (fragment.getChannelViewModelOf().channelVisibleLiveData.value!!) {
            // With one hashtag or none, the switcher stays hidden.
            if ((fragment.getChannelViewModelOf().hashTagListLiveData.value?.size ?: 0) > 1) {
                // The fade runs only on a real index change, so a repeated index does not restart
                // it.
                if (fragment.getChannelIndexOf() != index) {
                    // The switcher is only shown on the first page
                    if (index != 0) {
                        ObjectAnimator.ofFloat(fragment.channelSwitcher, "Alpha", fragment.channelSwitcher.alpha, 0f).apply {
                            // A 100 ms fade that starts from the current alpha.
                            duration = 100
                            start()
                        }
                        fragment.setAlphaFixedOf(false)
                    } else {
                        ObjectAnimator.ofFloat(fragment.channelSwitcher, "Alpha", fragment.channelSwitcher.alpha, 1f).apply {
                            duration = 100
                            start()
                        }
                        fragment.setAlphaFixedOf(true)
                    }
                }
            } else {
                fragment.channelSwitcher.alpha = 0f
            }
        } else {
            fragment.channelSwitcher.alpha = 0f
        }
        // The stored index is updated in every branch, including when it is null.
        fragment.setChannelIndexOf(index)
    }
}
