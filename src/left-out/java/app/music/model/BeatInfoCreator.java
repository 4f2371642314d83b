/*
 * Parcelable.Creator for Music$BeatInfo$$Parcelable: createFromParcel reads the value through
 * Parceler and wraps it, and newArray allocates arrays of the wrapper.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.music.Music$BeatInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class BeatInfoCreator implements Parcelable.Creator<Music$BeatInfo$$Parcelable> {
  @Override
  public Music$BeatInfo$$Parcelable createFromParcel(Parcel parcel) {
    // A new IdentityCollection per call keeps object-identity tracking limited to this one read.
    return new Music$BeatInfo$$Parcelable(Music$BeatInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public Music$BeatInfo$$Parcelable[] newArray(int size) {
    // The slots stay null until filled.
    return new Music$BeatInfo$$Parcelable[size];
  }
}
