package app.feed.space

import android.view.View
import android.view.ViewGroup
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class SpaceHeightBinder: EpoxyModelWithHolder<SpaceHeightBinder.SpaceViewHolder>() {

    /**
     * Stays 0 until set. Int.MAX_VALUE is the only special value; every other value goes through
     * dip.
     */
    var spaceHeight = 0

    override fun bind(holder: SpaceViewHolder) {
        val layoutParams = holder.space.layoutParams.apply {
            // Int.MAX_VALUE makes the space fill its parent
            height = if (Int.MAX_VALUE == spaceHeight) {
                ViewGroup.LayoutParams.MATCH_PARENT
            }else {
                holder.space.context.dip(spaceHeight)
            }
        }
        // Assigning the params back, not just mutating them, is what makes the view lay out again.
        holder.space.layoutParams = layoutParams
    }

    class SpaceViewHolder: EpoxyHolder() {
        lateinit var space: View

        override fun bindView(itemView: View) {
            space = itemView.findViewById(R.id.space)
        }
    }
}
