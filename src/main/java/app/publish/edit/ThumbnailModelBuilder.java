/*
 * Declares six chainable setters, matching ThumbnailInputModelBuilder one for one: publish model,
 * string id, text-change callback, thumbnail-click callback, index and animation flag. Each
 * returns ThumbnailModelBuilder so that calls can be chained on this type.
 */
package app.publish.edit;

import android.view.View;

import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ThumbnailModelBuilder {
  ThumbnailModelBuilder setPublishEditModel(PublishEditModel publishEditModel);

  ThumbnailModelBuilder setIdString(CharSequence idString);

  ThumbnailModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener);

  ThumbnailModelBuilder setOnThumbnailClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener);

  ThumbnailModelBuilder setIndex(int index);

  ThumbnailModelBuilder setPlayingAnim(boolean isPlayingAnim);
}
