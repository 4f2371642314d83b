/*
 * Chainable setters for a tag sticker model covering the click callback, the keyword and the
 * sticker, each returning a builder.
 */
package app.tagsearch.model;

import com.zensarel.hlg.model.tagsearch.TagSticker;

public interface TagStickerModelBuilder {
  TagStickerModelBuilder setOnStickerClick(kotlin.jvm.functions.Function1<? super TagSticker, kotlin.Unit> listener);

  TagStickerModelBuilder setKeyword(CharSequence keyword);

  TagStickerModelBuilder setSticker(TagSticker sticker);
}
