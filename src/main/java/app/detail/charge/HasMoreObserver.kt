/*
 * Copies each new hasMore flag from the view model into the activity's controller.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.ChargeListActivity

class HasMoreObserver(private val activity: ChargeListActivity) : Observer<Boolean> {
  override fun onChanged(hasMore: Boolean) {
    activity.controller.hasMore = hasMore
  }
}
