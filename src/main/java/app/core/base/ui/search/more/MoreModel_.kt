package app.core.base.ui.search.more

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The Epoxy model of the "show all" row closing a shortened result section. Its callers key it by
 * the row's own text ("all users", "all hashtags"), so the key given to id() is also the label
 * shown; a tap on the row runs clickListener. The row is the TextView of item_search_more.
 */
class MoreModel_ : EpoxyModel<TextView>() {
    private var label: CharSequence = ""
    private var onClick: (() -> Unit)? = null

    fun clickListener(clickListener: () -> Unit): MoreModel_ {
        onClick = clickListener
        return this
    }

    override fun id(id: CharSequence?): MoreModel_ {
        super.id(id)
        label = id ?: ""
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_search_more

    override fun bind(view: TextView) {
        view.text = label
        view.setOnClickListener { onClick?.invoke() }
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is MoreModel_ && super.equals(other) && label == other.label

    override fun hashCode(): Int = 31 * super.hashCode() + label.hashCode()
}
