/*
 * Sets viewModel.locating once a non-empty string arrives; null or empty values never clear it.
 */
package app.publish.poi.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class NonEmptyInputObserver(private val activity: LocationAddActivity) : Observer<String?> {
    override fun onChanged(it: String?) {
        if (!it.isNullOrEmpty()) {
            activity.viewModel.locating = true
        }
    }
}
