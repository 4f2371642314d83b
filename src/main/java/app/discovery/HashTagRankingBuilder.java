/*
 * Chained setters for a hashtag ranking row, each returning the builder. The implementing model
 * stores setThisIsEnd and setShowTitle under other property names.
 */
package app.discovery;

import com.zensarel.hlg.model.discovery.HashTagRanking;

public interface HashTagRankingBuilder {
  HashTagRankingBuilder setPosition(int position);

  HashTagRankingBuilder setRanking(HashTagRanking ranking);

  HashTagRankingBuilder setShowTitle(Boolean showTitle);

  HashTagRankingBuilder setDescription(CharSequence desc);

  HashTagRankingBuilder setThisIsEnd(Boolean thisIsEnd);
}
