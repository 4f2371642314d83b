/*
 * Chainable setters for a hashtag row: the tag, its action callback, a selected flag and an id
 * from numbers.
 */
package app.publish.video;

import com.zensarel.hlg.model.hashtag.HashTag;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface HashTagBuilder {
    HashTagBuilder setNumbers(Number... numbers);

    HashTagBuilder setHashTagAction(Function1<? super HashTag, Unit> hashTagAction);

    HashTagBuilder setHashTag(HashTag hashTag);

    HashTagBuilder setSelected(boolean selected);
}
