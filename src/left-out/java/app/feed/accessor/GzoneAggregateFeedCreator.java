package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.GzoneAggregateFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class GzoneAggregateFeedCreator implements
    Parcelable.Creator<GzoneAggregateFeed$$Parcelable> {
  @Override
  public GzoneAggregateFeed$$Parcelable createFromParcel(Parcel parcel) {
    // Reads the feed from the parcel and wraps it; a fresh IdentityCollection is passed for every read.
    return new GzoneAggregateFeed$$Parcelable(GzoneAggregateFeed$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public GzoneAggregateFeed$$Parcelable[] newArray(int size) {
    return new GzoneAggregateFeed$$Parcelable[size];
  }
}
