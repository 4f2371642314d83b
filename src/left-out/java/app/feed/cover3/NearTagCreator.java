/*
 * Recreates NearTag$$Parcelable wrappers from a Parcel through the wrapper's static read,
 * following the Parcelable.Creator contract.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.NearTag$$Parcelable;

import org.parceler.IdentityCollection;

public final class NearTagCreator implements Parcelable.Creator<NearTag$$Parcelable>
{
  @Override
  public final NearTag$$Parcelable createFromParcel(Parcel parcel)
  {
    return new NearTag$$Parcelable(NearTag$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final NearTag$$Parcelable[] newArray(int size)
  {
    // The slots start null and a negative size throws NegativeArraySizeException.
    return new NearTag$$Parcelable[size];
  }
}
