/*
 * Shows the current hash tag's avatar URL and name on the channel switcher, then sets the channel
 * loading flag to false. The observed value must be non-null.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.feedback.HashTagIndexDto
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvHashTagObserver(private val fragment: BefTvFragment) : Observer<HashTagIndexDto?> {
    override fun onChanged(hashTagIndex: HashTagIndexDto?) {
        fragment.channelSwitcher.showCurrent(hashTagIndex!!.hashTagAvatar.url, hashTagIndex.hashTagName)
        fragment.channelViewModel.loading.value = false
    }
}
