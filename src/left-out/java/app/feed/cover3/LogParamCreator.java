/*
 * Restores LogParam$$Parcelable instances from a Parcel for Android's Parcelable.Creator contract
 * by wrapping the result of the static read.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.LogParam$$Parcelable;

import org.parceler.IdentityCollection;

public final class LogParamCreator implements Parcelable.Creator<LogParam$$Parcelable>
{
  @Override
  public final LogParam$$Parcelable createFromParcel(Parcel parcel)
  {
    // A fresh IdentityCollection is used per call, so reference tracking covers only this parcel.
    return new LogParam$$Parcelable(LogParam$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final LogParam$$Parcelable[] newArray(int size)
  {
    return new LogParam$$Parcelable[size];
  }
}
