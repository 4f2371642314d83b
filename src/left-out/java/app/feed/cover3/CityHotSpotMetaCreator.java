package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CityHotSpotMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class CityHotSpotMetaCreator implements Parcelable.Creator<CityHotSpotMeta$$Parcelable>
{
  /**
   * Wraps the read result. Every call makes its own IdentityCollection, never reused across parcels.
   */
  @Override
  public final CityHotSpotMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new CityHotSpotMeta$$Parcelable(CityHotSpotMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final CityHotSpotMeta$$Parcelable[] newArray(int size)
  {
    return new CityHotSpotMeta$$Parcelable[size];
  }
}
