/*
 * Calls autoSnap on the NextLayout when true is emitted; false does nothing and null throws at the
 * !!.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 收到 true 时触发 [NextLayout] 的自动吸附。
 */
class NextButtonObserver(
    private val fragment: DetailFragment
) : Observer<Boolean?> {
    override fun onChanged(shouldAuto: Boolean?) {
        if (shouldAuto!!) {
            fragment.requireView().findViewById<NextLayout>(ViewIds.nextLayout).autoSnap()
        }
    }
}
