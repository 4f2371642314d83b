/*
 * On each change, hands the view model's current author list to the controller; it reads that list
 * again and does not use the list passed in.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.detail.ChargeListActivity

class ListDataObserver(private val activity: ChargeListActivity) : Observer<MutableList<Author>> {
  override fun onChanged(items: MutableList<Author>) {
    activity.controller.data = activity.viewModel.authors.value
  }
}
