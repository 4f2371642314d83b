/*
 * Builder contract for a location result item that chains a keyword, a location string, a sticker,
 * a sticker click callback taking the TagSticker and a no-argument tip click callback.
 */
package app.tagsearch.location;

import com.zensarel.hlg.model.tagsearch.TagSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TagSearchLocationItemBuilder {
    TagSearchLocationItemBuilder setKeyword(CharSequence charSequence);

    TagSearchLocationItemBuilder setLocation(String str);

    TagSearchLocationItemBuilder setOnStickerClickListener(Function1<? super TagSticker, Unit> function1);

    TagSearchLocationItemBuilder setOnTipClickListener(Function0<Unit> function0);

    TagSearchLocationItemBuilder setSticker(TagSticker tagSticker);
}
