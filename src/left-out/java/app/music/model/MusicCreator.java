/*
 * Parcelable.Creator for Music$$Parcelable: it reads the value from a Parcel through Parceler and
 * wraps it, and it allocates arrays of the wrapper.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.music.Music$$Parcelable;

import org.parceler.IdentityCollection;

public final class MusicCreator implements Parcelable.Creator<Music$$Parcelable> {
  @Override
  public Music$$Parcelable createFromParcel(Parcel parcel) {
    // The fresh IdentityCollection keeps reference tracking local to this read.
    return new Music$$Parcelable(Music$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public Music$$Parcelable[] newArray(int size) {
    return new Music$$Parcelable[size];
  }
}
