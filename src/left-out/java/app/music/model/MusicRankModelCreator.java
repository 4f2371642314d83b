/*
 * Lets Android restore MusicRankModel$$Parcelable from a Parcel by handing the field reading to
 * Parceler, and creates arrays of the wrapper type.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.music.MusicRankModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class MusicRankModelCreator implements Parcelable.Creator<MusicRankModel$$Parcelable> {
  @Override
  public MusicRankModel$$Parcelable createFromParcel(Parcel parcel) {
    // Each call gets its own empty IdentityCollection, so references are tracked only within this
    // parcel.
    return new MusicRankModel$$Parcelable(MusicRankModel$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public MusicRankModel$$Parcelable[] newArray(int size) {
    // The slots start as null.
    return new MusicRankModel$$Parcelable[size];
  }
}
