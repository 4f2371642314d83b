/*
 * Declares the six chainable setters for ThumbnailInputModel. Each returns the builder.
 * ThumbnailInputModel forwards each one to a setter that calls onMutation() before writing, so
 * every call must come before addTo.
 */
package app.publish.edit;

import android.view.View;

import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A convenience interface for creating a {@link ThumbnailInputModel}
 */
public interface ThumbnailInputModelBuilder {
  ThumbnailInputModelBuilder setPublishEditModel(PublishEditModel publishEditModel);

  ThumbnailInputModelBuilder setIdString(CharSequence idString);

  ThumbnailInputModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener);

  ThumbnailInputModelBuilder setOnThumbnailClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener);

  /**
   * ThumbnailInputModel forwards this to setIndexAndRefresh, which sets the superclass's selected
   * index.
   */
  ThumbnailInputModelBuilder setIndex(int index);

  ThumbnailInputModelBuilder setPlayingAnim(boolean isPlayingAnim);
}
