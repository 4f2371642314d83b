package app.comment.ui;

import com.zensarel.hlg.model.media.LinkInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A interface to help set mutable attributes on a ImageDetailLinkModel model.
 */
public interface ImageDetailLinkBuilder {
  ImageDetailLinkBuilder setId(CharSequence id);

  ImageDetailLinkBuilder onClick(Function0<Unit> onClick);

  /**
   * The model stores this through setLink and compares it through getLink.
   */
  ImageDetailLinkBuilder linkInfo(LinkInfo linkInfo);
}
