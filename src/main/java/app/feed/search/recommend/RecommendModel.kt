package app.feed.search.recommend

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import g.b.a.B
import g.b.a.H

/**
 * recommend and clickListener must be set before a runs, or lateinit access throws.
 */
abstract class RecommendModel: H<RecommendModel.RecommendHolder>() {
    lateinit var recommend: String
    lateinit var clickListener: (recommend: String) -> Unit

    override fun a(holder: RecommendModel.RecommendHolder) {
        holder.recommendText.apply {
            text = recommend
        }
        holder.recommendText.setOnClickListener(GuessClickListener(this))
    }

    /**
     * Removes the listener installed in a, so the view stops referencing this model.
     */
    override fun e(holder: RecommendModel.RecommendHolder) {
        holder.recommendText.setOnClickListener(null)
    }

    class RecommendHolder : B() {
        lateinit var recommendText: AppCompatTextView

        /**
         * recommendText must be found here before the model's a reads it.
         */
        override fun a(itemView: View) {
            recommendText = itemView.findViewById(R.id.recommendText)
        }
    }
}
