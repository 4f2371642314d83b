/*
 * Lets the Parcelable framework rebuild UnknownFeed$$Parcelable objects from parcels and create
 * arrays of them.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.UnknownFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class UnknownFeedParcelableCreator implements Parcelable.Creator<UnknownFeed$$Parcelable> {
    @Override
    public UnknownFeed$$Parcelable createFromParcel(Parcel parcel) {
        // The IdentityCollection is new for every call, so identity tracking never carries over
        // from one parcel read to the next.
        return new UnknownFeed$$Parcelable(UnknownFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public UnknownFeed$$Parcelable[] newArray(int size) {
        return new UnknownFeed$$Parcelable[size];
    }
}
