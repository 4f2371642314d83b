package app.preference.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.framework.preference.startup.CoronaChannel$$Parcelable;

/**
 * Each createFromParcel call passes a fresh org.parceler.IdentityCollection instance to read, so no state is shared
 * between reads.
 */
public final class CoronaChannelCreator implements Parcelable.Creator<CoronaChannel$$Parcelable> {
  @Override
  public CoronaChannel$$Parcelable createFromParcel(Parcel in) {
    return new CoronaChannel$$Parcelable(CoronaChannel$$Parcelable.read(in, new org.parceler.IdentityCollection()));
  }

  @Override
  public CoronaChannel$$Parcelable[] newArray(int size) {
    return new CoronaChannel$$Parcelable[size];
  }
}
