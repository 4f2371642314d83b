/*
 * Lets Android recreate Location$$Parcelable objects from a Parcel, using the wrapper's static
 * read for the fields and plain array allocation for typed arrays.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.Location$$Parcelable;

import org.parceler.IdentityCollection;

public final class LocationCreator implements Parcelable.Creator<Location$$Parcelable>
{
  @Override
  public final Location$$Parcelable createFromParcel(Parcel parcel)
  {
    // Each call deserializes one Location$$Parcelable with its own IdentityCollection instance.
    return new Location$$Parcelable(Location$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final Location$$Parcelable[] newArray(int size)
  {
    // Returns size null slots that the Parcel fills one by one.
    return new Location$$Parcelable[size];
  }
}
