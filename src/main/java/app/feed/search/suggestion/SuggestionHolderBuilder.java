/*
 * Chainable setter contract for a suggestion row; SearchSuggestionViewHolder implements each
 * setter by calling the matching apply method and returning itself.
 */
package app.feed.search.suggestion;

import com.zensarel.hlg.model.search.Suggestion;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface SuggestionHolderBuilder {
    SuggestionHolderBuilder setSuggestion(Suggestion p0);
    SuggestionHolderBuilder setNumbers(Number... p0);
    SuggestionHolderBuilder setOnClick(Function1<? super Suggestion, Unit> p0);
    SuggestionHolderBuilder setOnLongClick(Function1<? super Suggestion, Unit> p0);
}
