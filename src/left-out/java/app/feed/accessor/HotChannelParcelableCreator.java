/*
 * Rebuilds HotChannel$$Parcelable objects from a Parcel and makes typed arrays of them, acting as
 * the Parcelable.Creator for that Parceler wrapper type.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.HotChannel$$Parcelable;

import org.parceler.IdentityCollection;

public final class HotChannelParcelableCreator implements Parcelable.Creator<HotChannel$$Parcelable> {
    @Override
    public HotChannel$$Parcelable createFromParcel(Parcel parcel) {
        // Each call reads with a fresh IdentityCollection, then wraps the decoded model.
        return new HotChannel$$Parcelable(HotChannel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public HotChannel$$Parcelable[] newArray(int i) {
        return new HotChannel$$Parcelable[i];
    }
}
