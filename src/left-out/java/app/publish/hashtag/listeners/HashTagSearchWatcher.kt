/*
 * Mirrors the hashtag search field into the view model on every edit. The text goes to searchText,
 * and the route switches between the search and recommend paths.
 */
package app.publish.hashtag.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity

class HashTagSearchWatcher(private val activity: HashTagAddActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            activity.viewModelOf().searchText.value = it.toString()
            // This checks the field itself rather than s, and whitespace-only text counts as
            // blank, so "  " hides the delete button and selects the recommend route.
            if (!activity.findViewById<AppCompatEditText>(ViewIds.hashTagSearchEditText).text.isNullOrBlank()) {
                activity.findViewById<AppCompatImageView>(ViewIds.deleteButton).visibility = View.VISIBLE
                activity.viewModelOf().searchRoute.value = "/app/publish/hash_tag_add/search"
            } else {
                activity.findViewById<AppCompatImageView>(ViewIds.deleteButton).visibility = View.GONE
                activity.viewModelOf().searchRoute.value = "/app/publish/hash_tag_add/recommend"
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
