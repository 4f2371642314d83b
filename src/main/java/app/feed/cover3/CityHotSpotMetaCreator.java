package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CityHotSpotMeta$$Parcelable;

import t.g.a_2;

public final class CityHotSpotMetaCreator implements Parcelable.Creator<CityHotSpotMeta$$Parcelable>
{
  /**
   * Wraps the read result. Every call makes its own a_2, never reused across parcels.
   */
  @Override
  public final CityHotSpotMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new CityHotSpotMeta$$Parcelable(CityHotSpotMeta$$Parcelable.read(parcel, new a_2()));
  }
  
  @Override
  public final CityHotSpotMeta$$Parcelable[] newArray(int size)
  {
    return new CityHotSpotMeta$$Parcelable[size];
  }
}
