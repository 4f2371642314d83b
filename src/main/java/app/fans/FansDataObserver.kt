/*
 * Pushes the fan list into the fragment's fans controller each time the view model's fan list
 * emits, so the list redraws.
 */
package app.fans

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Fan
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class FansDataObserver(private val fragment: RelationBaseFragment) : Observer<List<Fan>?> {
    override fun onChanged(it: List<Fan>?) {
        fragment.fansController.data = fragment.viewModel.fans.value

    }
}
