/*
 * Declares the chainable setters of an author ranking item, covering position, rank, ranking data,
 * the visible items map and description, each returning the builder.
 */
package app.rank.author;

import com.zensarel.hlg.model.discovery.AuthorRanking;

import java.util.HashMap;

/** Fluent setters of {@link AuthorRankItemModel}. */
public interface AuthorRankItemModelBuilder {
  AuthorRankItemModelBuilder setPos(Integer setPos2);

  AuthorRankItemModelBuilder setRank(int rank);

  AuthorRankItemModelBuilder setAuthorRanking(AuthorRanking authorRanking);

  AuthorRankItemModelBuilder setVisibleItems(HashMap<String, Boolean> visibleItems);

  AuthorRankItemModelBuilder setDescription(CharSequence description);
}
