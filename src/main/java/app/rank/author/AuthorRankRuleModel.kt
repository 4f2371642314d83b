/*
 * Epoxy row showing when the ranking was last updated, plus a link to the ranking rules. The
 * holder looks up its two text views once, when it is attached to its item view. bind formats the
 * parsed update time and attaches a click listener that carries this model. unbind clears that
 * listener so a recycled view no longer refers to the model.
 */
package app.rank.author

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.R
import app.util.TimeUtils2 as TimeUtils
import app.util.parseDate
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AuthorRankRuleModel : EpoxyModelWithHolder<AuthorRankRuleModel.AuthorRankRuleHolder>() {

    /**
     * Raw date text, parsed by parseDate at bind time.
     */
    @EpoxyAttribute
    var updateTime: String? = ""

    /**
     * Read by the rule click listener when the link is clicked.
     */
    @EpoxyAttribute
    var enterSource: String? = ""

    class AuthorRankRuleHolder : EpoxyHolder() {

        lateinit var updateTimeView: AppCompatTextView
        lateinit var rankRuleView: AppCompatTextView

        override fun bindView(itemView: View) {
            updateTimeView = itemView.findViewById(R.id.updateTime)
            rankRuleView = itemView.findViewById(R.id.rankRule)
        }
    }

    override fun unbind(holder: AuthorRankRuleHolder) {
        holder.rankRuleView.setOnClickListener(null)
    }

    override fun bind(holder: AuthorRankRuleHolder) {
        // If updateTime is null or cannot be parsed, the text view's current text is left
        // unchanged.
        updateTime?.parseDate()?.time?.let {
            holder.updateTimeView.text =
                holder.updateTimeView.context.getString(R.string.update_time_prefix, TimeUtils.formatCommentTime(holder.updateTimeView.context, it))
        }
        // A new listener is created on each bind, so it always refers to this row's model.
        holder.rankRuleView.setOnClickListener(RankRuleClickListener(this))
    }
}
