/*
 * Provides the Parcelable.Creator that restores TubeMeta$$Parcelable objects from a Parcel via the
 * static read.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.TubeMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class TubeMetaCreator implements Parcelable.Creator<TubeMeta$$Parcelable>
{
  @Override
  public final TubeMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    // A new IdentityCollection per call keeps each parcel's references separate.
    return new TubeMeta$$Parcelable(TubeMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final TubeMeta$$Parcelable[] newArray(int size)
  {
    return new TubeMeta$$Parcelable[size];
  }
}
