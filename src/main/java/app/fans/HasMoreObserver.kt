/*
 * Passes each change of the view model's has-more flag on to the fans controller.
 */
package app.fans

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class HasMoreObserver(private val fragment: RelationBaseFragment) : Observer<Boolean> {
    override fun onChanged(hasV: Boolean) {
        fragment.fansController.hasMore = hasV
    }
}
