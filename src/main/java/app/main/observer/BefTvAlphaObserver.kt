/*
 * Copies each observed alpha value directly onto the fragment's channel switcher view.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvAlphaObserver(private val fragment: BefTvFragment) : Observer<Float> {
    override fun onChanged(alpha: Float) {
        fragment.channelSwitcher.alpha = alpha
    }
}
