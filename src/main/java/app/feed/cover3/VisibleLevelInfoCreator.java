package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.VisibleLevelInfo$$Parcelable;

import t.g.a_2;

public final class VisibleLevelInfoCreator implements Parcelable.Creator<VisibleLevelInfo$$Parcelable>
{
  @Override
  public final VisibleLevelInfo$$Parcelable createFromParcel(Parcel parcel)
  {
    return new VisibleLevelInfo$$Parcelable(VisibleLevelInfo$$Parcelable.read(parcel, new a_2()));
  }
  
  /**
   * Allocates only. A negative size throws NegativeArraySizeException, and zero gives an empty
   * array.
   */
  @Override
  public final VisibleLevelInfo$$Parcelable[] newArray(int size)
  {
    return new VisibleLevelInfo$$Parcelable[size];
  }
}
