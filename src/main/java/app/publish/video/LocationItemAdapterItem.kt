/*
 * Epoxy model for one location suggestion, built the same way as the hashtag chip. It keeps a
 * LocationItem, a listener, and selected and highlighted flags; it colors the title and its stroke
 * according to highlighted and installs a LocationItemClickListener. It also colors the matched
 * parts of the name listed in nameIndices, replacing the plain text with a spannable one.
 */
package app.publish.video

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.model.poi.LocationItem
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class LocationItemAdapterItem : EpoxyModelWithHolder<LocationItemAdapterItem.LocationItemViewHolder>() {
    @JvmField var location: LocationItem? = null
    @JvmField var listener: ((LocationItem?)->Unit)? = null
    @JvmField var selected = false
    @JvmField var highlighted = false
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }
    fun setLocation(location: LocationItem?) {
        this.location = location
    }
    fun getListener():((LocationItem?)->Unit)? = listener
    fun getLocation():LocationItem? = location
    fun isSelected() = selected
    fun isHighlighted() = highlighted
    fun setListener(listener: ((LocationItem?)->Unit)?) {
        this.listener = listener
    }
    class LocationItemViewHolder: EpoxyHolder() {
        lateinit var locationTitle: TextView
        override fun bindView(itemView: View) {
            locationTitle = itemView.findViewById(R.id.locationTitle)
        }
    }

    override fun bind(holder: LocationItemViewHolder) {
        // The background must be a GradientDrawable or this cast throws. The stroke is changed on
        // the shared drawable in place.
        val background =  holder.locationTitle.background as GradientDrawable
        // A null location skips all styling and leaves a reused view with its previous text and
        // listener.
        location?.let {
            holder.locationTitle.text = it.content
            if (highlighted) {
                holder.locationTitle.setTextColor(ContextCompat.getColor(holder.locationTitle.context,
                    2131099793))
                background.setStroke(holder.locationTitle.context.dip(0.5f), ContextCompat.getColor(holder.locationTitle.context, 2131099793))
                // A highlighted item is marked selected, so its first tap is handled as a deselect
                // and sends null.
                selected = true
            } else {
                holder.locationTitle.setTextColor(ContextCompat.getColor(holder.locationTitle.context,
                    2131102130))
                background.setStroke(holder.locationTitle.context.dip(0.5f), ContextCompat.getColor(holder.locationTitle.context, 2131102130))
            }
            // A fresh listener is attached on each bind, tied to this model and its current flags.
            holder.locationTitle.setOnClickListener(LocationItemClickListener(this,
                holder,
                background))
        }
        // Runs only when both location and nameIndices are non-null. An empty index list leaves
        // the plain content text set above.
        location?.nameIndices?.run {
            if (!isEmpty()) {
                val spannableString = SpannableString(location?.content)
                // Each entry's first and last are inclusive character positions; they become the
                // span start first and the exclusive end last + 1. For example, 2..4 colors
                // characters 2, 3 and 4.
                for (number in this) {
                    // Skips entries whose last comes before first, such as 5..3. An entry with
                    // first equal to last still colors one character. Positions must lie inside
                    // content, because setSpan throws for an end past the text length.
                    if (number.first < number.last + 1) {
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(holder.locationTitle.context,
                                2131099793)),
                            number.first,
                            number.last+1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // This replaces the text set earlier. Characters outside the spans keep the color
                // given by setTextColor above.
                holder.locationTitle.text = spannableString
            }
        }
    }
}
