/*
 * Rebuilds the search history tag cloud whenever the history value changes. An empty list hides
 * the history section. Otherwise every entry becomes a styled text view, with its icon loaded by
 * Glide through CompoundDrawableTarget and a StickerClickListener attached, and is added to the
 * flow layout newest first. The list is then written back through TagSearchHistoryManager.
 */
package app.feed.statemap

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.common.TagSearchHistoryManager
import com.bumptech.glide.Glide
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.TagSearchHistory
import com.zensarel.hlg.ui.components.discovery.HlgFlowLayout
import com.zensarel.hlg.ui.tagsearch.recommend.TagSearchRecommendFragment
import org.jetbrains.anko.dip

class HistoryObserver(val fragment: TagSearchRecommendFragment) : Observer<TagSearchHistory> {
    override fun onChanged(history: TagSearchHistory?) {
        history?.also {
            if (it.historyList.isEmpty()) {
                fragment.requireView().findViewById<LinearLayout>(R.id.historyLayout).isGone = true
            } else {
                if (fragment.requireView().findViewById<LinearLayout>(R.id.historyLayout).isGone) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.historyLayout).isVisible = true
                }
                // Clearing first stops repeated emissions from appending duplicate chips after the
                // previous set.
                fragment.requireView().findViewById<HlgFlowLayout>(R.id.flowLayout).removeAllViews()
                // Reversed so the last-added entry appears first; for a stored list [a, b, c] the
                // chips read c, b, a.
                it.historyList.reversed().forEach { sticker ->
                    val textView = AppCompatTextView(fragment.requireContext()).apply {
                        text = sticker.name.trim()
                        compoundDrawablePadding = context.dip(4)
                        textSize = 14F
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setBackgroundResource(R.drawable.bg_search_history_tag)
                        // Padding order is left, top, right, bottom, so left and bottom get 8 dp
                        // and top and right get 7 dp.
                        setPadding(context.dip(8), context.dip(7), context.dip(7), context.dip(8))
                        setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.feed_search_tag_history_color))
                        setOnClickListener(StickerClickListener(sticker, this@HistoryObserver))
                    }
                    Glide.with(textView).asDrawable()
                        .load(sticker.icon).into(CompoundDrawableTarget(textView, textView))

                    fragment.requireView().findViewById<HlgFlowLayout>(R.id.flowLayout).addView(
                        textView,
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Each chip gets 12 dp above it and to its right, which spaces
                            // neighbouring chips apart.
                            topMargin = textView.context.dip(12)
                            rightMargin = textView.context.dip(12)
                        }
                    )
                }
                TagSearchHistoryManager.saveTagHistory(TagSearchHistory(it.historyList))
            }
        }
    }
}
