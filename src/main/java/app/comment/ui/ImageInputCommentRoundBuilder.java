/*
 * Chainable setters that ImageInputCommentRoundModel implements. Each setter returns the builder
 * and stores its value after onMutation, and unlike the line builder, this interface has lastFeed
 * and showBottomHint but no looseToSwitch or emojiShow.
 */
package app.comment.ui;

import com.zensarel.hlg.api.AtList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A interface to help set mutable attributes on a ImageInputCommentRoundModel model.
 */
public interface ImageInputCommentRoundBuilder {
  ImageInputCommentRoundBuilder setId(CharSequence id);

  ImageInputCommentRoundBuilder onClick(Function0<Unit> onClick);

  ImageInputCommentRoundBuilder comment(String comment);

  ImageInputCommentRoundBuilder onCommentChange(Function1<? super String, Unit> onCommentChange);

  ImageInputCommentRoundBuilder atList(AtList atList);

  ImageInputCommentRoundBuilder nameIndex(Integer nameIndex);

  ImageInputCommentRoundBuilder lastFeed(boolean lastFeed);

  ImageInputCommentRoundBuilder showBottomHint(boolean showBottomHint);
}
