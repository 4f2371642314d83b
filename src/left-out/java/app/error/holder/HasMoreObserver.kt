/*
 * Passes each hasMore value straight to the list controller's setHasMore.
 */
package app.error.holder

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity

class HasMoreObserver(
    val activity: ErrorManagerActivity
) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        activity.controller.setHasMore(hasMore)
    }
}
