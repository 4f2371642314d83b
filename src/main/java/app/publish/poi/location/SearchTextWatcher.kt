/*
 * Copies the search field into the view model on each edit, registers the debounce observer on the
 * first edit, and switches the route and delete button between the recommend and result states
 * depending on whether the field is empty.
 */
package app.publish.poi.location

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class SearchTextWatcher(val activity: LocationAddActivity) : TextWatcher {

    /**
     * Keeps afterTextChanged from adding a new searchText observer on every edit.
     */
    private var observing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // The value is set before the observer is added; LiveData hands its current value to a
            // newly active observer, so the first edit still restarts the timer.
            activity.viewModel.searchText.setValue(editable.toString())
            if (!observing) {
                observing = true
                activity.viewModel.searchText.observe(activity, SearchResultObserver(this))
            }
            val hashTagSearchEditText =
                activity.`_$_findCachedViewById`(ViewIds.hashTagSearchEditText) as AppCompatEditText
            val text = hashTagSearchEditText.text
            // The field is read back instead of using editable; an empty field hides the delete
            // button and selects the recommend route.
            if (text == null || !text.isNotEmpty()) {
                val deleteButton = activity.`_$_findCachedViewById`(ViewIds.deleteButton) as AppCompatImageView
                deleteButton.visibility = View.GONE
                activity.viewModel.route.value = "/app/publish/location_add/recommend"
            } else {
                val deleteButton = activity.`_$_findCachedViewById`(ViewIds.deleteButton) as AppCompatImageView
                deleteButton.visibility = View.VISIBLE
                activity.viewModel.route.value = "/app/publish/location_add/result"
            }
        }
    }
}
