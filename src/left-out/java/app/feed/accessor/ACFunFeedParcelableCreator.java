/*
 * Supplies the Parcelable creator for ACFunFeed$$Parcelable, so parcels are rebuilt into the
 * wrapped model and arrays of the wrapper type can be allocated.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.ACFunFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class ACFunFeedParcelableCreator implements Parcelable.Creator<ACFunFeed$$Parcelable> {
    @Override
    public ACFunFeed$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection per call limits Parceler's reference tracking to this single
        // parcel read.
        return new ACFunFeed$$Parcelable(ACFunFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ACFunFeed$$Parcelable[] newArray(int size) {
        return new ACFunFeed$$Parcelable[size];
    }
}
