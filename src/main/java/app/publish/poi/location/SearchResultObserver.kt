/*
 * Restarts the activity's debounce timer on every searchText change, reaching the activity through
 * the watcher.
 */
package app.publish.poi.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class SearchResultObserver(private val watcher: SearchTextWatcher) : Observer<String?> {
    override fun onChanged(it: String?) {
        watcher.activity.resetDebounceTimer()
    }
}
