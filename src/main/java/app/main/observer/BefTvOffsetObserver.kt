/*
 * Forwards each observed drag offset unchanged to the channel switcher's onDrag.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvOffsetObserver(private val fragment: BefTvFragment) : Observer<Float> {
    override fun onChanged(offset: Float) {
        fragment.channelSwitcher.onDrag(offset)
    }
}
