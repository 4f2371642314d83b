/*
 * Restores VisibleLevelInfo$$Parcelable objects from a Parcel for Android by wrapping what the
 * wrapper's static read returns.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.VisibleLevelInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class VisibleLevelInfoCreator implements Parcelable.Creator<VisibleLevelInfo$$Parcelable>
{
  @Override
  public final VisibleLevelInfo$$Parcelable createFromParcel(Parcel parcel)
  {
    // The new IdentityCollection limits reference tracking to this single parcel.
    return new VisibleLevelInfo$$Parcelable(VisibleLevelInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final VisibleLevelInfo$$Parcelable[] newArray(int size)
  {
    return new VisibleLevelInfo$$Parcelable[size];
  }
}
