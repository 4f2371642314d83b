package app.photo;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.gifshow.entity.QPhoto;

import g.n.b.a.h_2;

/**
 * Applies the fixed photo id to each PhotoMeta and emits the id, not the meta.
 */
public final class PhotoMetaIdConsumer implements h_2 {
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
