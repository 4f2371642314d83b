/*
 * Epoxy model for one guess-list item. bind writes the recommend text into the holder's view and
 * attaches a GuessClickListener that wraps this model, and unbind removes that listener. recommend
 * and clickListener are lateinit, so both must be set before bind or a click.
 */
package app.feed.search.recommend

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecommendModel: EpoxyModelWithHolder<RecommendModel.RecommendHolder>() {
    lateinit var recommend: String
    lateinit var clickListener: (recommend: String) -> Unit

    override fun bind(holder: RecommendModel.RecommendHolder) {
        holder.recommendText.apply {
            text = recommend
        }
        holder.recommendText.setOnClickListener(GuessClickListener(this))
    }

    override fun unbind(holder: RecommendModel.RecommendHolder) {
        holder.recommendText.setOnClickListener(null)
    }

    class RecommendHolder : EpoxyHolder() {
        lateinit var recommendText: AppCompatTextView

        /**
         * Caches the text view found in the item view, so bind can use it without looking it up.
         */
        override fun bindView(itemView: View) {
            recommendText = itemView.findViewById(R.id.recommendText)
        }
    }
}
