/*
 * Turns on viewModel.locating for any non-empty query; null or empty queries leave the flag
 * unchanged.
 */
package app.publish.poi.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class NonEmptyQueryObserver(private val activity: LocationAddActivity) : Observer<String?> {
    override fun onChanged(query: String?) {
        if (!query.isNullOrEmpty()) {
            activity.viewModel.locating = true
        }
    }
}
