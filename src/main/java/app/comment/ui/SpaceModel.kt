/*
 * Draws a vertical gap row in an Epoxy list that can show an empty-state label instead. bind picks
 * the background, swaps between the space view and the label, and then writes the chosen height
 * into the layout params.
 */
package app.comment.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class SpaceModel : EpoxyModelWithHolder<SpaceModel.SpaceHolder>() {

    companion object

    open var spaceHeight: Int = 0

    open var showEmpty = false

    open var backgroundRes: Int? = null

    override fun bind(holder: SpaceHolder) {

        var height = spaceHeight

        // A null resource clears any background left over from an earlier bind.
        if (backgroundRes != null) {
            holder.spaceLayout.setBackgroundResource(backgroundRes!!)
        } else {
            holder.spaceLayout.background = null
        }

        if (showEmpty) {
            holder.empty.visibility = View.VISIBLE
            holder.space.visibility = View.GONE
            // The empty label needs at least 96dp, and a larger spaceHeight wins. For example,
            // 400px beats 288px at 3x density.
            height = holder.empty.context.dip(96.0f)
            if (spaceHeight >= height) {
                height = spaceHeight
            }
        } else {
            holder.empty.visibility = View.GONE
            holder.space.visibility = View.VISIBLE
        }

        holder.spaceLayout.layoutParams = holder.spaceLayout.layoutParams.apply {
            // Int.MAX_VALUE requests that the row fill its parent.
            this.height = if (Int.MAX_VALUE == height) ViewGroup.LayoutParams.MATCH_PARENT else height
        }
    }

    class SpaceHolder : EpoxyHolder() {

        lateinit var space: View

        lateinit var empty: AppCompatTextView

        lateinit var spaceLayout: FrameLayout

        override fun bindView(itemView: View) {
            space = itemView.findViewById(R.id.space)
            empty = itemView.findViewById(R.id.commentEmpty)
            spaceLayout = itemView.findViewById(R.id.spaceLayout)
        }
    }
}
