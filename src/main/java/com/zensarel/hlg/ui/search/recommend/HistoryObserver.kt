/*
 * Shows the search history LiveData as a tag flow in the fragment. onChanged casts each value to
 * SearchHistory and hides the history section when the list is empty. Otherwise it shows the
 * section, installs a HistoryTagAdapter and a HistoryTagClickListener built from the same list,
 * and then saves the history. The adapter makes one styled text view per entry, and the click
 * listener writes the tapped entry into the shared searchViewModel's submittedQuery. Both nested
 * classes reach the fragment through the observer they hold.
 */
package com.zensarel.hlg.ui.search.recommend

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds as ViewIdResources
import app.common.SearchHistoryManager
import flow.TagFlowAdapter as FlowAdapter
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.model.search.SearchHistory
import com.zensarel.hlg.ui.components.search.FlowLayout
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import org.jetbrains.anko.dip

/**
 * The type parameter is unchecked: onChanged casts every value to SearchHistory, so any other type
 * fails at runtime.
 */
class HistoryObserver<T>(private val fragment: SearchRecommendFragment) : Observer<T> {

    class HistoryTagClickListener(
        private val history: SearchHistory,
        private val observer: HistoryObserver<*>
    ) : TagFlowLayout.OnTagClickListener {

        /**
         * 处理Tag被点击事件
         */
        override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
            // The position indexes history.historyList.toList(), which is the same ordering the
            // adapter was given, so the tapped tag and the submitted keyword match.
            observer.fragment.searchViewModel.submittedQuery.value = history.historyList.toList()[position]
            return true
        }
    }

    class HistoryTagAdapter(
        history: SearchHistory,
        list: List<String>,
        private val observer: HistoryObserver<*>
    ) : FlowAdapter<String, AppCompatTextView>(
        list
    ) {
        override fun createView(parent: FlowLayout, position: Int, t: String): AppCompatTextView {
            // The context is force-unwrapped, so views must only be created while the fragment is
            // attached.
            return AppCompatTextView(observer.fragment.context!!).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                setTextColor(ContextCompat.getColor(observer.fragment.context!!, R.color.color_title_text))
                setBackgroundResource(R.drawable.bg_banner_top)
                // All four paddings are 8dp, converted to pixels for the current screen density.
                val h = observer.fragment.context!!.dip(8)
                val v = observer.fragment.context!!.dip(8)
                val h2 = observer.fragment.context!!.dip(8)
                val v2 = observer.fragment.context!!.dip(8)
                setPadding(h, v, h2, v2)
                // Entries longer than 10 characters are cut. For example, a 15-character keyword
                // passes only its first 10 characters into the word_limit_ellipsis format string.
                text = if(t.length <= 10){
                    t
                }else{
                    MainAppLike.app.getString(R.string.word_limit_ellipsis, t.substring(0, 10))
                }
            }
        }
    }

    /**
     * A null value is skipped entirely, so the section keeps whatever state it had.
     */
    override fun onChanged(t: T) {
        (t as SearchHistory?)?.let { history ->
            if (history.historyList.isEmpty()) {
                (fragment.findCachedViewById(ViewIdResources.searchHistory) as LinearLayout)
                    .visibility = View.GONE
            } else {
                // The section is only switched to VISIBLE when it is currently GONE, so a
                // non-empty update after an empty one brings it back.
                if ((fragment.findCachedViewById(ViewIdResources.searchHistory) as LinearLayout).visibility == View.GONE) {
                    (fragment.findCachedViewById(ViewIdResources.searchHistory) as LinearLayout)
                        .visibility = View.VISIBLE
                }
                (fragment.findCachedViewById(ViewIdResources.flowLayout) as TagFlowLayout)
                    .run {
                        // A fresh adapter and listener are installed on every change, so both
                        // always reflect the newest list.
                        adapter = HistoryTagAdapter(
                            history,
                            history.historyList.toList(),
                            this@HistoryObserver
                        )
                        setOnTagClickListener(HistoryTagClickListener(history, this@HistoryObserver))
                    }
                // Only non-empty updates are saved: the current list is wrapped in a new
                // SearchHistory and handed to saveHistory.
                SearchHistory(history.historyList).let {
                    SearchHistoryManager.saveHistory(it)
                }
            }
        }
    }
}
