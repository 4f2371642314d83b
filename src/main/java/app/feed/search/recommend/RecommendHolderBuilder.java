/*
 * Chainable setters for a recommendation row; SearchRecommendViewHolder implements each one
 * through an apply method.
 */
package app.feed.search.recommend;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface RecommendHolderBuilder {
    RecommendHolderBuilder setRecommend(String p0);
    RecommendHolderBuilder setNumbers(Number... p0);
    RecommendHolderBuilder setOnClick(Function1<? super String, Unit> p0);
}
