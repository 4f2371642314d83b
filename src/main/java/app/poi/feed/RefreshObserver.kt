/*
 * On every change, clears the fragment's impression visibility states and ignores the emitted
 * value.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class RefreshObserver(val fragment: PoiFeedBaseFragment)
    : Observer<Int> {
    override fun onChanged(id: Int?) {
        fragment.impressionHelper.clearVisibilityStates()
    }
}
