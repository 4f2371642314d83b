package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ImageMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class ImageMetaCreator implements Parcelable.Creator<ImageMeta$$Parcelable>
{
  /**
   * Reads the fields and wraps them. A new IdentityCollection is made on every call and never shared between
   * parcels.
   */
  @Override
  public final ImageMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new ImageMeta$$Parcelable(ImageMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final ImageMeta$$Parcelable[] newArray(int size)
  {
    return new ImageMeta$$Parcelable[size];
  }
}
