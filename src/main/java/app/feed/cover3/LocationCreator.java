package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.Location$$Parcelable;

import t.g.a_2;

public final class LocationCreator implements Parcelable.Creator<Location$$Parcelable>
{
  @Override
  public final Location$$Parcelable createFromParcel(Parcel parcel)
  {
    // Each call deserializes one Location$$Parcelable with its own a_2 instance.
    return new Location$$Parcelable(Location$$Parcelable.read(parcel, new a_2()));
  }
  
  @Override
  public final Location$$Parcelable[] newArray(int size)
  {
    return new Location$$Parcelable[size];
  }
}
