/*
 * Shows suggestions as Epoxy rows, each passing its click to the callback given to the
 * constructor.
 */
package com.zensarel.hlg.ui.search.suggestion

import app.core.base.ui.search.suggestion.SearchSuggestionModel_
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.search.Suggestion

class SearchSuggestionController(private val clickListener: (Suggestion) -> Unit) : EpoxyController() {
    var list: List<Suggestion>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Rows are keyed by list position, so a null list builds nothing and each assignment
        // rebuilds every row.
        list?.forEachIndexed { index, suggestion ->
            SearchSuggestionModel_().clickListener(clickListener).id(index)
                .suggestion(suggestion)
                .addTo(this)
        }
    }
}
