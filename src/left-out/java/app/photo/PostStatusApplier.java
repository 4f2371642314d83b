/*
 * Guava Function that passes the captured PostStatus and the incoming PhotoMeta to
 * QPhoto.applyPostStatus. It returns the status, not the meta; any non-PhotoMeta input throws
 * ClassCastException.
 */
package app.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostStatus;

import com.google.common.base.Function;

public final class PostStatusApplier implements Function {
  private final PostStatus status;
  
  public PostStatusApplier(PostStatus status) {
    this.status = status;
  }
  
  @Override
  public final Object apply(Object meta) {
    PostStatus status = this.status;
    QPhoto.applyPostStatus(status, (PhotoMeta)meta);
    return this.status;
  }
}
