/*
 * Supplies the Parcelable.Creator that turns a Parcel back into a CommonMeta$$Parcelable by
 * calling its static read and wrapping what comes back.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CommonMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class CommonMetaCreator implements Parcelable.Creator<CommonMeta$$Parcelable>
{
  @Override
  public final CommonMeta$$Parcelable createFromParcel(Parcel parcel)
  {
    return new CommonMeta$$Parcelable(CommonMeta$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final CommonMeta$$Parcelable[] newArray(int size)
  {
    // Every slot starts null and is filled later by the Parcel's array reading.
    return new CommonMeta$$Parcelable[size];
  }
}
