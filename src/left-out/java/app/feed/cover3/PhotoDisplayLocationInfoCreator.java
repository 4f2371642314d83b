/*
 * Decodes PhotoDisplayLocationInfo$$Parcelable objects from a Parcel for Android, handing field
 * reading to the wrapper's static read and wrapping the result.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PhotoDisplayLocationInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class PhotoDisplayLocationInfoCreator implements Parcelable.Creator<PhotoDisplayLocationInfo$$Parcelable>
{
  @Override
  public final PhotoDisplayLocationInfo$$Parcelable createFromParcel(Parcel parcel)
  {
    // Each call starts a new IdentityCollection, so tracked references stay within this parcel.
    return new PhotoDisplayLocationInfo$$Parcelable(PhotoDisplayLocationInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final PhotoDisplayLocationInfo$$Parcelable[] newArray(int size)
  {
    return new PhotoDisplayLocationInfo$$Parcelable[size];
  }
}
