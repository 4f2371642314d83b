/*
 * Empties the search field. setText notifies its TextWatchers, so HashTagSearchWatcher, when
 * attached, hides the delete button and selects the recommend route.
 */
package app.publish.hashtag.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity

class HashTagClearClickListener(private val activity: HashTagAddActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<AppCompatEditText>(ViewIds.hashTagSearchEditText).setText("")
    }
}
