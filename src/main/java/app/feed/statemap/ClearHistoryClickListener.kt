/*
 * Shared, stateless click handler that wipes the stored tag search history when tapped.
 */
package app.feed.statemap

import android.view.View
import app.common.TagSearchHistoryManager

object ClearHistoryClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        TagSearchHistoryManager.clearTagHistory()
    }
}
