/*
 * Rebuilds ImageMeta$AtlasCoverSize$$Parcelable wrappers from a Parcel under Android's
 * Parcelable.Creator contract, leaving all field decoding to the wrapper's static read method.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ImageMeta$AtlasCoverSize$$Parcelable;

import org.parceler.IdentityCollection;

public final class AtlasCoverSizeCreator implements Parcelable.Creator<ImageMeta$AtlasCoverSize$$Parcelable>
{
  @Override
  public final ImageMeta$AtlasCoverSize$$Parcelable createFromParcel(Parcel parcel)
  {
    // read consumes fields from the parcel's current position, and the new IdentityCollection
    // limits reference tracking to this one parcel.
    return new ImageMeta$AtlasCoverSize$$Parcelable(ImageMeta$AtlasCoverSize$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final ImageMeta$AtlasCoverSize$$Parcelable[] newArray(int size)
  {
    return new ImageMeta$AtlasCoverSize$$Parcelable[size];
  }
}
