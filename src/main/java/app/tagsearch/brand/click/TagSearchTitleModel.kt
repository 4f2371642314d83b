/*
 * Epoxy model for a section title row. bind copies the title into the holder, shows or hides the
 * more button, and connects its click to action.
 */
package app.tagsearch.brand.click

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import butterknife.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * 搜索结果标题栏。
 */
abstract class TagSearchTitleModel : EpoxyModelWithHolder<TagSearchTitleModel.TagSearchTitleHolder>() {
    /**
     * 标题信息。
     */
    var title: String? = null

    /**
     * 点击当前标题更多后的事件。
     */
    var action: (() -> Unit)? = null

    /**
     * Read on each bind. It is false by default, so the more button stays GONE unless a caller
     * sets it.
     */
    var showMore = false

    override fun bind(holder: TagSearchTitleHolder) {
        holder.titleView.text = title
        // The button is shown when showMore is true and hidden otherwise.
        if (showMore) {
            holder.more.visibility = View.VISIBLE
        } else {
            holder.more.visibility = View.GONE
        }
        // The listener is set on every bind, which replaces the one from an earlier model when
        // Epoxy reuses the holder. A null action makes the click do nothing.
        holder.more.setOnClickListener { action?.invoke() }
    }

    /**
     * Holds the two text views found in bindView. Both are lateinit and must not be read before
     * bindView has run.
     */
    class TagSearchTitleHolder : EpoxyHolder() {
        lateinit var titleView: AppCompatTextView
        lateinit var more: AppCompatTextView

        override fun bindView(itemView: View) {
            titleView = itemView.findViewById(R.id.title)
            // 更多按钮
            more = itemView.findViewById(2131298087)
        }
    }
}
