package app.preference.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.framework.preference.startup.KwaiBoardInfo$$Parcelable;

/**
 * Each createFromParcel call passes a fresh org.parceler.IdentityCollection instance to read, so no state is shared
 * between reads.
 */
public final class BoardInfoCreator implements Parcelable.Creator<KwaiBoardInfo$$Parcelable> {
  @Override
  public KwaiBoardInfo$$Parcelable createFromParcel(Parcel in) {
    return new KwaiBoardInfo$$Parcelable(KwaiBoardInfo$$Parcelable.read(in, new org.parceler.IdentityCollection()));
  }

  @Override
  public KwaiBoardInfo$$Parcelable[] newArray(int size) {
    return new KwaiBoardInfo$$Parcelable[size];
  }
}
