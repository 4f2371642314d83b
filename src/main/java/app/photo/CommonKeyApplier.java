package app.photo;

import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

import g.n.b.a.h_2;

/**
 * Applies the fixed common key to each CommonMeta and emits the key.
 */
public final class CommonKeyApplier implements h_2 {
  private final String commonKey;
  
  public CommonKeyApplier(String commonKey) {
    this.commonKey = commonKey;
  }
  
  @Override
  public final Object apply(Object meta) {
    String commonKey = this.commonKey;
    QPhoto.applyCommonKey(commonKey, (CommonMeta)meta);
    return this.commonKey;
  }
}
