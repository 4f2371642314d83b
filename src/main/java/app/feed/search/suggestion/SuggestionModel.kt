/*
 * Epoxy model for one suggestion row. Binding colours the matched parts of the suggestion name and
 * connects the text and the arrow button to the model's two callbacks. Both callbacks and the
 * suggestion are lateinit, so they must be set before bind runs.
 */
package app.feed.search.suggestion

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import android.widget.ImageButton
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.model.search.Suggestion
import com.velbeno.music.core.R

abstract class SuggestionModel : EpoxyModelWithHolder<SuggestionModel.SuggestionHolder>() {

    lateinit var clickListener: (Suggestion) -> Unit
    lateinit var clickArrowListener: (Suggestion) -> Unit

    lateinit var suggestion: Suggestion

    /**
     * Looks up the name text view and the arrow button once per row view, so bind can reuse them.
     */
    class SuggestionHolder : EpoxyHolder() {
        lateinit var suggestionName: AppCompatTextView
        lateinit var aivArrow: ImageButton
        override fun bindView(itemView: View) {
            suggestionName = itemView.findViewById(R.id.name)
            aivArrow = itemView.findViewById(R.id.aiv_arrow)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: SuggestionHolder) {
        super.bind(holder)
        val suggestionStr = suggestion.name
        val spanSuggestionStr = SpannableString(suggestionStr)
        // highlight every matched range of the suggestion text
        for (i in suggestion.index) {
            val color: Int = ContextCompat.getColor(
                holder.suggestionName.context, R.color.ks_theme_color_ffb200
            )

            // The end is last + 1 because setSpan treats its end as exclusive. For a range with
            // first 2 and last 4, the characters at 2, 3 and 4 are coloured.
            spanSuggestionStr?.setSpan(
                ForegroundColorSpan(color),
                i.first,
                i.last + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.suggestionName.text = spanSuggestionStr
        // The listeners read the model's suggestion when clicked, not when bound.
        holder.suggestionName.setOnClickListener(SuggestionClickListener(this))
        holder.aivArrow.setOnClickListener(SuggestionArrowClickListener(this))
    }
}
