/*
 * Defines an Epoxy section header row that shows a title and a "more" view. A click on "more" runs
 * a callback that can be set on the model. The holder finds both views once, and bind copies the
 * model's fields into them each time the row is bound.
 */
package app.search.all.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import butterknife.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SearchSectionHeaderModel: EpoxyModelWithHolder<SearchSectionHeaderModel.SectionHeaderHolder>() {

    /**
     * The title defaults to an empty string, so an unset header shows blank text.
     */
    var title: String = ""

    /**
     * If the callback is null, a click on "more" does nothing.
     */
    var onMoreClick: (() -> Unit)? = null

    override fun bind(holder: SectionHeaderHolder) {
        holder.title.text = title
        // The listener reads onMoreClick when clicked rather than when bound. A callback changed
        // after bind is still used, as long as the model instance stays the same.
        holder.more.setOnClickListener {
            onMoreClick?.invoke()
        }
    }

    class SectionHeaderHolder : EpoxyHolder() {
        lateinit var title: AppCompatTextView
        lateinit var more: AppCompatTextView

        override fun bindView(itemView: View) {
            // The title view is looked up through the R class imported from butterknife, while
            // "more" uses ViewIds.
            title = itemView.findViewById(R.id.title)
            more = itemView.findViewById(ViewIds.more)
        }
    }
}
