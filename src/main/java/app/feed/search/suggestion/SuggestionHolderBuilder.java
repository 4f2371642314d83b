package app.feed.search.suggestion;

import com.zensarel.hlg.model.search.Suggestion;

import l.f.a.l_2;
import l.j_2;

/**
 * Chained setters for a suggestion row. Both callbacks receive the Suggestion.
 */
public interface SuggestionHolderBuilder {
    SuggestionHolderBuilder setSuggestion(Suggestion p0);
    SuggestionHolderBuilder setNumbers(Number... p0);
    SuggestionHolderBuilder setOnClick(l_2<? super Suggestion, j_2> p0);
    /**
     * The holder stores this callback in its clickArrowListener field.
     */
    SuggestionHolderBuilder setOnLongClick(l_2<? super Suggestion, j_2> p0);
}
