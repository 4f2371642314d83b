/*
 * Rebuilds InputTagsFeed$$Parcelable instances from an Android Parcel and sizes arrays of them,
 * the two duties of a Parcelable.Creator.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InputTagsFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class InputTagsFeedParcelableCreator implements android.os.Parcelable.Creator<InputTagsFeed$$Parcelable> {
    @Override
    public InputTagsFeed$$Parcelable createFromParcel(android.os.Parcel source) {
        // A new IdentityCollection per call keeps Parceler's identity tracking local to this one
        // read.
        return new InputTagsFeed$$Parcelable(InputTagsFeed$$Parcelable.read(source, new IdentityCollection()));
    }

    @Override
    public InputTagsFeed$$Parcelable[] newArray(int size) {
        return new InputTagsFeed$$Parcelable[size];
    }
}
