/*
 * Declares five chainable setters for ThumbnailLinkModel, each returning the builder. It has no
 * index setter, unlike ThumbnailInputModelBuilder. ThumbnailLinkModel forwards each method to a
 * setter suffixed 3 that calls onMutation() first.
 */
package app.publish.edit;

import android.view.View;

import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A convenience interface for creating a {@link ThumbnailLinkModel}
 */
public interface ThumbnailLinkModelBuilder {
  ThumbnailLinkModelBuilder setPublishEditModel(PublishEditModel publishEditModel);

  ThumbnailLinkModelBuilder setIdString(CharSequence idString);

  ThumbnailLinkModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener);

  ThumbnailLinkModelBuilder setOnThumbnailClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener);

  ThumbnailLinkModelBuilder setPlayingAnim(boolean isPlayingAnim);
}
