package app.publish.edit;

import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate the methods of a model.  This can be used to set values in a model in a method
 * chain.
 */
public interface ThumbnailModelBuilder2 {
  /**
   * Chainable setters for a thumbnail model. Each one returns the builder.
   */
  ThumbnailModelBuilder2 id(CharSequence text);

  ThumbnailModelBuilder2 onTextChanged(Function1<? super String, Unit> onTextChanged);

  ThumbnailModelBuilder2 creationId(String creationId);

  ThumbnailModelBuilder2 enabled(boolean enabled);

  ThumbnailModelBuilder2 visible(boolean visible);

  ThumbnailModelBuilder2 selected(boolean selected);

  ThumbnailModelBuilder2 onTextClicked(Function1<? super String, Unit> onTextClicked);

  /**
   * The selected index of the thumbnail.
   */
  ThumbnailModelBuilder2 index(int i);

  ThumbnailModelBuilder2 publishEditModel(PublishEditModel peml);

  ThumbnailModelBuilder2 editCallback(Function2<? super String, ? super Boolean, Unit> editCallback);

  /**
   * Sets whether the thumbnail's animation is playing.
   */
  ThumbnailModelBuilder2 isPlayingAnim(boolean isPlayingAnim);
}
