/*
 * Epoxy model for a "more" entry: its holder looks up moreLayout, bind attaches the shared
 * MoreItemClickListener, and unbind removes it.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import app.resources.ids.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LongVideoMoreItem : EpoxyModelWithHolder<LongVideoMoreItem.MoreItemHolder>() {

    override fun bind(holder: MoreItemHolder) {
        super.bind(holder)
        // One shared singleton listener. Unbinding in unbind clears it, so recycled holders keep no
        // click handler.
        holder.moreLayout.setOnClickListener(MoreItemClickListener)
    }

    override fun unbind(holder: MoreItemHolder) {
        holder.moreLayout.setOnClickListener(null)
    }

    class MoreItemHolder : EpoxyHolder() {
        lateinit var moreLayout: LinearLayout

        /**
         * Epoxy calls this when it creates the holder, before any bind; moreLayout is lateinit, so
         * reading it before this runs throws.
         */
        override fun bindView(itemView: View) {
            moreLayout = itemView.findViewById(R.id.moreLayout)
        }
    }
}
