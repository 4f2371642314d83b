package app.publish.video;

import com.zensarel.hlg.model.hashtag.HashTag;

import l.f.a.l_2;
import l.j_2;

/**
 * Chainable setters for a hashtag row; every setter returns the builder.
 */
public interface HashTagBuilder {
    HashTagBuilder setNumbers(Number... numbers);

    HashTagBuilder setHashTagAction(l_2<? super HashTag, j_2> hashTagAction);

    HashTagBuilder setHashTag(HashTag hashTag);

    HashTagBuilder setSelected(boolean selected);
}
