/*
 * Declares chainable setters for one hashtag ranking item: position, description and ranking, each
 * returning the builder.
 */
package app.feed.hashtag2;

import com.zensarel.hlg.model.discovery.HashTagRanking;

/** Fluent setters of {@link HashTagRankItemModel}. */
public interface HashTagRankItemModelBuilder {
  HashTagRankItemModelBuilder setPos(Integer setPos2);

  HashTagRankItemModelBuilder setDescription(CharSequence description);

  HashTagRankItemModelBuilder setRanking(HashTagRanking ranking);
}
