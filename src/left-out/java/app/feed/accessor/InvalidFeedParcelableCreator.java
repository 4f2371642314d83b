/*
 * Creator for InvalidFeed$$Parcelable: createFromParcel decodes and wraps the model, and newArray
 * hands out arrays whose slots start null.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.InvalidFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class InvalidFeedParcelableCreator implements Parcelable.Creator<InvalidFeed$$Parcelable> {
    @Override
    public InvalidFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Each call starts its own IdentityCollection, so objects repeated within one parcel
        // resolve only against that read.
        return new InvalidFeed$$Parcelable(InvalidFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public InvalidFeed$$Parcelable[] newArray(int size) {
        return new InvalidFeed$$Parcelable[size];
    }
}
