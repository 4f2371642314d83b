/*
 * Builds one text view per history entry for the tag flow layout, with a fixed text size, color,
 * background and padding, and a shortened label for long queries. It takes the fragment's context
 * from the observer that created it, so that fragment must be attached while views are made.
 */
package app.feed.search.recommend

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.search.SearchHistory
import com.zensarel.hlg.ui.components.search.FlowLayout
import flow.TagFlowAdapter
import org.jetbrains.anko.dip

class HistoryTagAdapter(
    private val history: SearchHistory,
    dataList: List<String>,
    private val owner: HistoryObserver
) : TagFlowAdapter<String, AppCompatTextView>(dataList) {
    override fun createView(parent: FlowLayout, pos: Int, data: String): AppCompatTextView {
        val appCompatTextView = AppCompatTextView(owner.fragment.requireContext()).apply {
            textSize = 12f
            setTextColor(
                ContextCompat.getColor(
                    owner.fragment.context!!, 2131102134
                )
            )
            setBackgroundResource(2131231098)
            // The padding is converted from dp, giving 8 dp left and right and 9 dp top and
            // bottom.
            setPadding(
                owner.fragment.context!!.dip(8),
                owner.fragment.context!!.dip(9),
                owner.fragment.context!!.dip(8),
                owner.fragment.context!!.dip(9)
            )
        }
        // A query longer than 10 characters is cut to its first 10, which are passed as the
        // argument of a string resource. A 14-character query shows its first 10 characters inside
        // that string, while one of exactly 10 is shown unchanged.
        val query = if (data.length > 10) {
            MainAppLike.app.getString(2131827898, data.substring(0, 10))
        } else {
            data
        }
        appCompatTextView.text = query
        return appCompatTextView
    }
}
