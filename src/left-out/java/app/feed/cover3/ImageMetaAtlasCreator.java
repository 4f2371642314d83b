/*
 * Acts as the Parcelable.Creator for ImageMeta$Atlas$$Parcelable: it decodes one atlas from a
 * Parcel through the wrapper's static read, or allocates arrays for typed-array reads.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ImageMeta$Atlas$$Parcelable;

import org.parceler.IdentityCollection;

public final class ImageMetaAtlasCreator implements Parcelable.Creator<ImageMeta$Atlas$$Parcelable>
{
  @Override
  public final ImageMeta$Atlas$$Parcelable createFromParcel(Parcel parcel)
  {
    return new ImageMeta$Atlas$$Parcelable(ImageMeta$Atlas$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final ImageMeta$Atlas$$Parcelable[] newArray(int size)
  {
    // A negative size throws NegativeArraySizeException, and a size of zero yields an empty array.
    return new ImageMeta$Atlas$$Parcelable[size];
  }
}
