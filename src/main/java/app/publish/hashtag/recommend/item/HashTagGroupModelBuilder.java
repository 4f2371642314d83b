/*
 * Declares the chainable setters for a hash-tag row model, each returning the builder;
 * HashTagGroupModel implements them by calling its own setters.
 */
package app.publish.hashtag.recommend.item;

import com.zensarel.hlg.model.hashtag.HashTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HashTagGroupModelBuilder {
    HashTagGroupModelBuilder hashTag(HashTag hashTag);

    HashTagGroupModelBuilder title(CharSequence charSequence);

    HashTagGroupModelBuilder selected(boolean selected);

    HashTagGroupModelBuilder clickListener(Function1<? super HashTag, Unit> function1);
}
