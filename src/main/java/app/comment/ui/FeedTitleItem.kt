/*
 * Binds a section title row. Its visibility and its top and bottom margins depend on whether the
 * title is null or empty and on the compact flag.
 */
package app.comment.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class FeedTitleItem : EpoxyModelWithHolder<FeedTitleItem.TitleHolder>() {

    var compact: Boolean = false

    var title: String? = null


    override fun bind(holder: TitleHolder) {
        holder.title.text = title
        if (title.isNullOrEmpty()) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.visibility = View.VISIBLE
        }
        // The cast assumes the view's parent is a RecyclerView. Reassigning the params at the end
        // makes the view apply the changed margins.
        val layoutParams: RecyclerView.LayoutParams =
            holder.title.layoutParams as RecyclerView.LayoutParams
        // Example at density 2: a compact row with a title gets 24px below and 104px above. A null
        // or empty title gets 0px below and 88px above.
        layoutParams.bottomMargin = when {
            title.isNullOrEmpty() -> 0
            compact -> holder.title.context.dip(12)
            else -> holder.title.context.dip(24)
        }
        layoutParams.topMargin = if (title.isNullOrEmpty()) {
            holder.title.context.dip(44)
        } else {
            holder.title.context.dip(52)
        }
        holder.title.layoutParams = layoutParams
    }

    class TitleHolder : EpoxyHolder() {

        lateinit var title: AppCompatTextView

        override fun bindView(view: View) {
            title = view.findViewById(R.id.detailTitle)
        }
    }
}
