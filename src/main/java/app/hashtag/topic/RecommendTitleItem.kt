/*
 * Epoxy model for the recommendation section title. bind shows or hides the divider line according
 * to lineHidden. It sets the title to one of two string resources, chosen by expanded.
 */
package app.hashtag.topic

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecommendTitleItem : EpoxyModelWithHolder<RecommendTitleItem.RecommendTitleHolder>() {

    /**
     * Both flags default to false, which shows the line and uses the non-expanded title string.
     */
    var expanded: Boolean = false
    var lineHidden: Boolean = false

    override fun bind(holder: RecommendTitleHolder) {
        if (lineHidden) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        if (expanded) {
            holder.title.text = holder.title.context.getString(2131822990)
        } else {
            holder.title.text = holder.title.context.getString(2131822991)
        }
    }

    /**
     * The views are looked up once in bindView and reused by every later bind of this holder.
     */
    class RecommendTitleHolder : EpoxyHolder() {
        lateinit var title: AppCompatTextView
        lateinit var line: View
        override fun bindView(itemView: View) {
            title = itemView.findViewById(ViewIds.hashtag_recommend_title)
            line = itemView.findViewById(ViewIds.recommend_line)
        }
    }
}
