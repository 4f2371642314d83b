/*
 * Renders the observed location history as tappable text chips in the fragment's flow layout, then
 * writes the list back through LocationHistoryManager. On each non-empty change the flow layout is
 * emptied and rebuilt from scratch, so chips do not accumulate across updates. An empty list
 * instead hides the history section. Each chip carries a LocationItemClickListener that reaches
 * the fragment through this observer's public fragment field.
 */
package app.location.model

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.LocationHistoryManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.poi.LocationHistory
import com.zensarel.hlg.ui.components.discovery.HlgFlowLayout
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment
import org.jetbrains.anko.dip

class LocationHistoryObserver(val fragment: LocationAddRecommendFragment) : Observer<LocationHistory> {

    override fun onChanged(locationHistory: LocationHistory?) {
        // A null history is ignored entirely.
        locationHistory?.let {
            // An empty list hides the section and returns before clearing chips or saving, so the
            // previous chips stay inside the hidden layout.
            if (it.historyList.isEmpty()) {
                (fragment.`_$_findCachedViewById`(ViewIds.historyLayout) as LinearLayout).visibility = View.GONE
                return
            } else if ((fragment.`_$_findCachedViewById`(ViewIds.historyLayout) as LinearLayout).visibility == View.GONE) {
                (fragment.`_$_findCachedViewById`(ViewIds.historyLayout) as LinearLayout).visibility = View.VISIBLE
            }
            (fragment.`_$_findCachedViewById`(ViewIds.flowLayout) as HlgFlowLayout).removeAllViews()
            // The last entry in historyList becomes the first chip: a list A, B, C yields chips C,
            // B, A.
            for (item in it.historyList.reversed()) {
                val textView = AppCompatTextView(fragment.requireContext())
                textView.text = item.content.trim()
                textView.compoundDrawablePadding = textView.context.dip(4)
                textView.textSize = 14f
                textView.maxLines = 1
                // Each chip is a single line at most 14 ems wide, with overflow cut by a trailing
                // ellipsis.
                textView.maxEms = 14
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setBackgroundResource(2131231173)
                // Padding is left 8, top 7, right 7 and bottom 8 dp, converted to pixels by Anko's
                // dip.
                textView.setPadding(
                    textView.context.dip(8),
                    textView.context.dip(7),
                    textView.context.dip(7),
                    textView.context.dip(8)
                )
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131102132))
                textView.setOnClickListener(LocationItemClickListener(item, this))
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(fragment.requireContext(), 2131232120),
                    null,
                    null,
                    null
                )
                (fragment.`_$_findCachedViewById`(ViewIds.flowLayout) as HlgFlowLayout).addView(textView, ViewGroup.MarginLayoutParams(-2, -2)
                    .apply {
                        // Width and height -2 are WRAP_CONTENT; top and right margins of 12 dp
                        // space the chips apart.
                        topMargin = textView.context.dip(12)
                        rightMargin = textView.context.dip(12)
                    })
            }
            // Saving happens only after a non-empty list has been rendered, because the empty case
            // returned earlier.
            val historyNew = LocationHistory(it.historyList)
            LocationHistoryManager.saveHistory(historyNew)
        }
    }
}
