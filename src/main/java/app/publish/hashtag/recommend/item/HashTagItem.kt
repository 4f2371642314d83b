/*
 * Epoxy model for one hashtag row: bind shows the tag name, switches the selection marker and text
 * colour by the selected flag, and routes clicks through a listener that passes the tag to
 * clickListener. The holder looks up its three views once for each item view.
 */
package app.publish.hashtag.recommend.item

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.model.hashtag.HashTag
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class HashTagItem() :
    EpoxyModelWithHolder<HashTagItem.HashTagViewHolder>() {

    /**
     * hashTag and clickListener are lateinit, so both must be set before bind runs or before a
     * click arrives.
     */
    @set:JvmSynthetic
    lateinit var hashTag: HashTag
    /**
     * Exposed to Java as isSelected.
     */
    @get:JvmName("isSelected")
    var selected = false
    @set:JvmSynthetic
    lateinit var clickListener: (HashTag) -> Unit;

    override fun bind(holder: HashTagViewHolder) {
        super.bind(holder)
        holder.hashTagName.text = hashTag.name
        if (selected) {
            holder.selectTag.visibility = View.VISIBLE
            holder.hashTagName.setTextColor(ContextCompat.getColor(holder.container.context, 2131099793))
        } else {
            holder.selectTag.visibility = View.GONE
            holder.hashTagName.setTextColor(ContextCompat.getColor(holder.container.context, 2131102124))
        }
        // A new listener is attached on each bind, so a recycled view always reports the tag of
        // the model bound to it last.
        holder.container.setOnClickListener(HashTagItemClickListener(this))
    }

    class HashTagViewHolder : EpoxyHolder() {
        lateinit var selectTag: View
        lateinit var hashTagName: AppCompatTextView
        lateinit var container: FrameLayout
        override fun bindView(itemView: View) {
            selectTag = itemView.findViewById(R.id.selectTag)
            hashTagName = itemView.findViewById(R.id.hashTagName)
            container = itemView.findViewById(R.id.container)
        }
    }
}
