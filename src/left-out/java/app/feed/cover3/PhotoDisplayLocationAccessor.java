/*
 * Binds the mPhotoDisplayLocationInfo field of a single PhotoMeta to an
 * Accessor<PhotoDisplayLocationInfo>, reading and writing that field in place on the shared
 * object.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoDisplayLocationInfo;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PhotoDisplayLocationAccessor extends Accessor<PhotoDisplayLocationInfo>
{
  public final PhotoMetaAccessorRegistry injector;
  public final PhotoMeta meta;
  
  public PhotoDisplayLocationAccessor(PhotoMetaAccessorRegistry injector, PhotoMeta meta)
  {
    this.injector = injector;
    this.meta = meta;
  }
  
  @Override
  public void set(PhotoDisplayLocationInfo photoDisplayLocationInfo)
  {
    // Replaces only the reference held by meta; passing null clears the field, and get then
    // returns null.
    meta.mPhotoDisplayLocationInfo = photoDisplayLocationInfo;
  }
  
  @Override
  public PhotoDisplayLocationInfo get()
  {
    return meta.mPhotoDisplayLocationInfo;
  }
}
