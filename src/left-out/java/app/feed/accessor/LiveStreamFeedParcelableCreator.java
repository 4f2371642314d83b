/*
 * Rebuilds LiveStreamFeed$$Parcelable instances from parcels for the Parcelable contract and
 * allocates arrays of that type on request.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.LiveStreamFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class LiveStreamFeedParcelableCreator implements Parcelable.Creator<LiveStreamFeed$$Parcelable> {
    @Override
    public LiveStreamFeed$$Parcelable createFromParcel(Parcel parcel) {
        // A fresh IdentityCollection is used per read, so repeated references in this parcel map
        // back to the same decoded object.
        return new LiveStreamFeed$$Parcelable(LiveStreamFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LiveStreamFeed$$Parcelable[] newArray(int size) {
        return new LiveStreamFeed$$Parcelable[size];
    }
}
