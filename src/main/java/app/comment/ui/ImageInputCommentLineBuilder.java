/*
 * Chainable setters that ImageInputCommentLineModel implements. Each setter returns the builder
 * and stores its value after onMutation, and this interface has looseToSwitch and emojiShow but no
 * lastFeed or showBottomHint.
 */
package app.comment.ui;

import com.zensarel.hlg.api.AtList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A interface to help set mutable attributes on a ImageInputCommentLineModel model.
 */
public interface ImageInputCommentLineBuilder {
  ImageInputCommentLineBuilder setId(CharSequence id);

  ImageInputCommentLineBuilder onClick(Function0<Unit> onClick);

  ImageInputCommentLineBuilder comment(String comment);

  ImageInputCommentLineBuilder onCommentChange(Function1<? super String, Unit> onCommentChange);

  ImageInputCommentLineBuilder looseToSwitch(boolean looseToSwitch);

  ImageInputCommentLineBuilder atList(AtList atList);

  ImageInputCommentLineBuilder emojiShow(boolean emojiShow);

  ImageInputCommentLineBuilder nameIndex(Integer nameIndex);
}
