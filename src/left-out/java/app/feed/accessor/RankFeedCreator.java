/*
 * Rebuilds a RankFeed$$Parcelable from a Parcel and creates arrays of it for Android's Parcelable
 * machinery.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.RankFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class RankFeedCreator
    implements Parcelable.Creator<RankFeed$$Parcelable>
{
    @Override
    public RankFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Each read gets its own IdentityCollection, so objects read from one parcel are never
        // matched with objects from another.
        return new RankFeed$$Parcelable(RankFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RankFeed$$Parcelable[] newArray(int size) {
        return new RankFeed$$Parcelable[size];
    }
}
