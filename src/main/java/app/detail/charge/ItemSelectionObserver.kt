/*
 * Flags a refresh and enables auto roll when the selected id differs from workId, then forwards
 * non-null ids to onItemEnter; a null id still sets the flags.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.DetailFragment

class ItemSelectionObserver<T>(
    private val fragment: DetailFragment
) : Observer<String?> {
    override fun onChanged(value: String?) {

        if (value != fragment.workId) {
            fragment.activityViewModel.needRefresh = true
            fragment.sharedViewModel.autoRollEnabled.value = true
        }
        fragment.activityViewModel.feedDataSource?.onItemEnter?.invoke(value ?: return)
    }
}
