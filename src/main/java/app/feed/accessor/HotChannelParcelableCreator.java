package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.HotChannel$$Parcelable;

import t.g.a_2;

public final class HotChannelParcelableCreator implements Parcelable.Creator<HotChannel$$Parcelable> {
    @Override
    public HotChannel$$Parcelable createFromParcel(Parcel parcel) {
        return new HotChannel$$Parcelable(HotChannel$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public HotChannel$$Parcelable[] newArray(int i) {
        // The array holds nulls; a negative size throws.
        return new HotChannel$$Parcelable[i];
    }
}
