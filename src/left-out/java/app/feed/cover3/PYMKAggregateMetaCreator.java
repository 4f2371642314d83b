/*
 * Serves as the Parcelable.Creator for PYMKAggregateMeta$$Parcelable, reading one object per call
 * from the parcel's current position and wrapping it.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PYMKAggregateMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class PYMKAggregateMetaCreator implements Parcelable.Creator<PYMKAggregateMeta$$Parcelable>
{
  @Override
  public final PYMKAggregateMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    // The IdentityCollection is created here, so no reference state carries over between parcels.
    return new PYMKAggregateMeta$$Parcelable(PYMKAggregateMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final PYMKAggregateMeta$$Parcelable[] newArray(int size)
  {
    return new PYMKAggregateMeta$$Parcelable[size];
  }
}
