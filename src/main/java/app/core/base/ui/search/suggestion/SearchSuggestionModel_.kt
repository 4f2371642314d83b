package app.core.base.ui.search.suggestion

import android.view.ViewParent
import app.feed.search.suggestion.SuggestionModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.search.Suggestion

/**
 * The Epoxy model of one row of the search suggestion list, as the processor makes it for
 * SuggestionModel: chained setters for the click callback and the suggestion. The row is layout
 * 2131493370 (name and aiv_arrow views).
 */
class SearchSuggestionModel_ : SuggestionModel() {

    fun clickListener(clickListener: (Suggestion) -> Unit): SearchSuggestionModel_ {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    fun suggestion(suggestion: Suggestion): SearchSuggestionModel_ {
        onMutation()
        this.suggestion = suggestion
        return this
    }

    override fun id(vararg ids: Number?): SearchSuggestionModel_ {
        super.id(*ids)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493370

    override fun createNewHolder(parent: ViewParent): SuggestionHolder = SuggestionHolder()

    override fun equals(other: Any?): Boolean =
        other is SearchSuggestionModel_ && super.equals(other) && suggestion == other.suggestion

    override fun hashCode(): Int = 31 * super.hashCode() + suggestion.hashCode()
}
