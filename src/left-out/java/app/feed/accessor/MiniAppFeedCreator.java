package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.MiniAppFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class MiniAppFeedCreator implements Parcelable.Creator<MiniAppFeed$$Parcelable> {
  @Override
  public MiniAppFeed$$Parcelable createFromParcel(Parcel parcel) {
    // Reads the MiniAppFeed from the parcel, then wraps it, with a new IdentityCollection each time.
    return new MiniAppFeed$$Parcelable(MiniAppFeed$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public MiniAppFeed$$Parcelable[] newArray(int size) {
    return new MiniAppFeed$$Parcelable[size];
  }
}
