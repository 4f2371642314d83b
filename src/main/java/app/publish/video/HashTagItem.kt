/*
 * Epoxy model for one hashtag chip in a list. It keeps the tag, a selection listener, and selected
 * and highlighted flags. bind writes the tag name, colors both the text and the background stroke
 * according to the highlighted flag, and installs a HashTagItemClickListener, which reads these
 * flags back through the getters. A highlighted chip is also marked selected during bind, so the
 * next tap on it reports null.
 */
package app.publish.video

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class HashTagItem : EpoxyModelWithHolder<HashTagItem.HashTagViewHolder>() {
    @JvmField var hashTag: HashTag? = null
    @JvmField var listener: ((HashTag?)->Unit)? = null
    @JvmField var selected = false
    @JvmField var highlighted = false
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }
    fun setHashTag(hashTag: HashTag?) {
        this.hashTag = hashTag
    }
    fun getListener():((HashTag?)->Unit)? = listener
    fun getHashTag():HashTag? = hashTag
    fun isSelected() = selected
    fun isHighlighted() = highlighted
    fun setListener(listener: ((HashTag?)->Unit)?) {
        this.listener = listener
    }
    class HashTagViewHolder: EpoxyHolder() {
        lateinit var hashTagTitle: TextView
        override fun bindView(itemView: View) {
           hashTagTitle = itemView.findViewById(R.id.hashtagTitle)
        }
    }

    override fun bind(holder: HashTagViewHolder) {
        // The title's background must be a GradientDrawable or this cast throws. The stroke is
        // recolored on that drawable in place.
        val background =  holder.hashTagTitle.background as GradientDrawable
        // With a null hashTag nothing below runs, so a reused view keeps whatever text, colors and
        // listener it had before.
        hashTag?.let {
            holder.hashTagTitle.text = it.name
            // A highlighted chip uses one color for both its text and its 0.5 dp stroke, and any
            // other chip uses a second color. dip converts 0.5 into pixels using the screen
            // density.
            if (highlighted) {
                holder.hashTagTitle.setTextColor(ContextCompat.getColor(holder.hashTagTitle.context,
                   2131099793))
                background.setStroke(holder.hashTagTitle.context.dip(0.5f), ContextCompat.getColor(holder.hashTagTitle.context, 2131099793))
                // Marking the chip selected here is what lets the click listener treat a tap on a
                // highlighted chip as a deselect.
                selected = true
            } else {
                holder.hashTagTitle.setTextColor(ContextCompat.getColor(holder.hashTagTitle.context,
                    2131102130))
                background.setStroke(holder.hashTagTitle.context.dip(0.5f), ContextCompat.getColor(holder.hashTagTitle.context, 2131102130))
            }
            // A new listener is attached on every bind, so taps always consult this model's
            // current flags.
            holder.hashTagTitle.setOnClickListener(HashTagItemClickListener(this,
                holder,
                background))
        }
    }
}
