/*
 * Rebuilds RankGatherFeed$$Parcelable instances from an Android Parcel and sizes arrays of them,
 * the two duties of a Parcelable.Creator.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class RankGatherFeedParcelableCreator implements android.os.Parcelable.Creator<RankGatherFeed$$Parcelable> {
    @Override
    public RankGatherFeed$$Parcelable createFromParcel(android.os.Parcel source) {
        // A new IdentityCollection per call keeps Parceler's identity tracking local to this one
        // read, with no state carried between reads.
        return new RankGatherFeed$$Parcelable(RankGatherFeed$$Parcelable.read(source, new IdentityCollection()));
    }

    @Override
    public RankGatherFeed$$Parcelable[] newArray(int size) {
        return new RankGatherFeed$$Parcelable[size];
    }
}
