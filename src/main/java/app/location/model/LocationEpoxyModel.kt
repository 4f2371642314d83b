/*
 * Epoxy list row that shows one location, or, when no location is set, a prompt row whose texts
 * come from placeholder and string resources. bind fills LocationHolder's views and colours
 * matched name ranges in the title. It also installs a container click listener:
 * LocationSelectClickListener passes location to locationCallback, while LocationAddClickListener
 * runs clickCallback. All four public fields are read at bind time, so they take effect only if
 * set before Epoxy binds the model.
 */
package app.location.model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.model.poi.LocationItem

abstract class LocationEpoxyModel : EpoxyModelWithHolder<LocationEpoxyModel.LocationHolder>() {

    /**
     * Null switches the row into prompt mode instead of showing a place.
     */
    var location: LocationItem? = null

    /**
     * Receives the bound location when a filled row is tapped.
     */
    var locationCallback: ((LocationItem?) -> Unit)? = null

    /**
     * Runs when a row without a location is tapped.
     */
    var clickCallback: (() -> Unit)? = null

    /**
     * Title for the prompt row; null or empty falls back to a string resource.
     */
    var placeholder: String? = null

    override fun bind(holder: LocationHolder) {
        location?.run {
            holder.titleView.text = content
            holder.subtitleView.text = desc
            // Every bind sets a container listener in one branch or the other, so a recycled row
            // does not keep the handler of its previous model.
            holder.container.setOnClickListener(LocationSelectClickListener(this@LocationEpoxyModel, holder))
        }
        location?.nameIndices?.run {
            if (isNotEmpty()) {
                // The title is rebuilt as a span over content and replaces the plain text set
                // above.
                val hightTz = SpannableString(location?.content)
                forEach {
                    // Ranges are inclusive while setSpan's end is exclusive. For 2..4, characters
                    // 2, 3 and 4 are coloured via setSpan(2, 5). An entry whose last is below its
                    // first is skipped.
                    if (it.first < it.last + 1) {
                        hightTz.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(holder.titleView.context, 2131099793)),
                            it.first,
                            it.last + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                holder.titleView.text = hightTz
            }
        }
        // no location: the item acts as the permission prompt
        if (location == null) {
            val pleatHolder = placeholder
            holder.titleView.text = if (pleatHolder == null || pleatHolder.isEmpty()) {
                holder.container.context.getString(2131825882)
            } else {
                pleatHolder
            }
            holder.subtitleView.text = holder.titleView.context.getString(2131825881)
            holder.container.setOnClickListener(LocationAddClickListener(this))
        }
    }

    class LocationHolder : EpoxyHolder() {
        lateinit var titleView: TextView
        lateinit var subtitleView: TextView
        lateinit var container: ConstraintLayout
        lateinit var cover: AppCompatImageView

        /**
         * Views are looked up once here; the lateinit fields throw if bind reads them before this
         * has run.
         */
        override fun bindView(itemView: View) {
            container = itemView.findViewById(2131297917)
            cover = itemView.findViewById(2131296835)
            titleView = itemView.findViewById(2131297927)
            subtitleView = itemView.findViewById(2131297925)
        }
    }
}
