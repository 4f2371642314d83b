package app.tagsearch.model;

import com.zensarel.hlg.model.tagsearch.TagSticker;

/**
 * Each setter returns the builder, so calls can be chained.
 */
public interface TagStickerModelBuilder {
  TagStickerModelBuilder setOnStickerClick(l.f.a.l_2<? super TagSticker, l.j_2> listener);

  TagStickerModelBuilder setKeyword(CharSequence keyword);

  TagStickerModelBuilder setSticker(TagSticker sticker);
}
