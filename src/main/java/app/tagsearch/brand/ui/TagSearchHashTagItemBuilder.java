/*
 * Builder contract for a hashtag result item: each setter returns the builder, so a keyword, a
 * sticker and its click callback can be chained.
 */
package app.tagsearch.brand.ui;

import com.zensarel.hlg.model.tagsearch.TagSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TagSearchHashTagItemBuilder {
    TagSearchHashTagItemBuilder setOnStickerClickListener(Function1<? super TagSticker, Unit> function1);

    TagSearchHashTagItemBuilder setKeyword(CharSequence charSequence);

    TagSearchHashTagItemBuilder setSticker(TagSticker tagSticker);
}
