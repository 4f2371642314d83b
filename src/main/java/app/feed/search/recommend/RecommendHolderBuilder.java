package app.feed.search.recommend;

import l.f.a.l_2;
import l.j_2;

/**
 * Chained setters for a recommendation item. The click callback receives a String.
 */
public interface RecommendHolderBuilder {
    RecommendHolderBuilder setRecommend(String p0);
    RecommendHolderBuilder setNumbers(Number... p0);
    RecommendHolderBuilder setOnClick(l_2<? super String, j_2> p0);
}
