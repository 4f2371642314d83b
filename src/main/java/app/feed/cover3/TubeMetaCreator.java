package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.TubeMeta$$Parcelable;

import t.g.a_2;

public final class TubeMetaCreator implements Parcelable.Creator<TubeMeta$$Parcelable>
{
  /**
   * Read order has to mirror write order in the parcel, otherwise fields land in the wrong place.
   */
  @Override
  public final TubeMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new TubeMeta$$Parcelable(TubeMeta$$Parcelable.read(parcel, new a_2()));
  }
  
  @Override
  public final TubeMeta$$Parcelable[] newArray(int size)
  {
    return new TubeMeta$$Parcelable[size];
  }
}
