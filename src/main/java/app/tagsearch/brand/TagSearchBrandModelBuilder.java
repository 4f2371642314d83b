/*
 * Chainable setup calls for the brand sticker list model: id, click callback, sticker and
 * background value. Each returns the builder so calls can be strung together.
 */
package app.tagsearch.brand;

import com.zensarel.hlg.model.tagsearch.TagSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TagSearchBrandModelBuilder {
    TagSearchBrandModelBuilder id(CharSequence charSequence);

    TagSearchBrandModelBuilder onStickerClick(Function1<? super TagSticker, Unit> function1);

    TagSearchBrandModelBuilder sticker(TagSticker tagSticker);

    TagSearchBrandModelBuilder background(int i2);
}
