/*
 * Guava Function that passes the captured photo id and the incoming PhotoMeta to
 * QPhoto.applyPhotoMetaId. It returns the id, not the meta; any non-PhotoMeta input fails the
 * cast.
 */
package app.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class PhotoMetaIdConsumer implements Function {
  private final String photoId;
  
  public PhotoMetaIdConsumer(String photoId) {
    this.photoId = photoId;
  }
  
  @Override
  public final Object apply(Object meta) {
    String photoId = this.photoId;
    QPhoto.applyPhotoMetaId(photoId, (PhotoMeta)meta);
    return this.photoId;
  }
}
