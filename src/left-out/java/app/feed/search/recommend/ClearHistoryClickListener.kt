/*
 * Asks the user, in a dialog with the clear-history title and prompt, whether to wipe the stored
 * search history, and clears it through SearchHistoryManager only from the dialog's
 * positive-button callback.
 */
package app.feed.search.recommend

import android.view.View
import app.common.SearchHistoryManager
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.search.recommend.SearchRecommendFragment

class ClearHistoryClickListener(
    private val fragment: SearchRecommendFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the fragment has no context, as when it is detached, the click does nothing and no
        // dialog appears.
        fragment.context?.let {
            HlgDialog(
                it,
                title = fragment.getString(R.string.clear_history_record),
                content = fragment.getString(R.string.is_clear_history_record),
                positiveClickListener = {
                    SearchHistoryManager.clearHistory()
                }
            ).show()
        }
    }
}
