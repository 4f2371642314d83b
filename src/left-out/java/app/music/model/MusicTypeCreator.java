/*
 * Parcelable.Creator for MusicType$$Parcelable: createFromParcel reads the value through Parceler
 * and wraps it, and newArray allocates arrays.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.music.MusicType$$Parcelable;

import org.parceler.IdentityCollection;

public final class MusicTypeCreator implements Parcelable.Creator<MusicType$$Parcelable> {
  @Override
  public MusicType$$Parcelable createFromParcel(Parcel parcel) {
    // A new IdentityCollection per call confines identity tracking to this single read.
    return new MusicType$$Parcelable(MusicType$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public MusicType$$Parcelable[] newArray(int size) {
    return new MusicType$$Parcelable[size];
  }
}
