package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.MiniAppFeed$$Parcelable;

import t.g.a_2;

public final class MiniAppFeedCreator implements Parcelable.Creator<MiniAppFeed$$Parcelable> {
  @Override
  public MiniAppFeed$$Parcelable createFromParcel(Parcel parcel) {
    // Reads the MiniAppFeed from the parcel, then wraps it, with a new a_2 each time.
    return new MiniAppFeed$$Parcelable(MiniAppFeed$$Parcelable.read(parcel, new a_2()));
  }

  @Override
  public MiniAppFeed$$Parcelable[] newArray(int size) {
    return new MiniAppFeed$$Parcelable[size];
  }
}
