package app.core.base.ui.search.more

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The Epoxy model of a result section's header on the search results page: the section's title
 * and a "more" link; a tap on the row runs clickListener (the controllers switch to that section's
 * tab). The row is item_search_more_title.
 */
class MoreTitleModel_ : EpoxyModel<View>() {
    private var titleText: String = ""
    private var onClick: (() -> Unit)? = null

    fun title(title: String): MoreTitleModel_ {
        titleText = title
        return this
    }

    fun clickListener(clickListener: () -> Unit): MoreTitleModel_ {
        onClick = clickListener
        return this
    }

    override fun id(id: CharSequence?): MoreTitleModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_search_more_title

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.title).text = titleText
        view.setOnClickListener { onClick?.invoke() }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is MoreTitleModel_ && super.equals(other) && titleText == other.titleText

    override fun hashCode(): Int = 31 * super.hashCode() + titleText.hashCode()
}
