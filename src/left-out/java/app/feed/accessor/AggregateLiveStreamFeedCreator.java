/*
 * Rebuilds an AggregateLiveStreamFeed$$Parcelable from a Parcel and allocates typed arrays of it,
 * as the Parcelable.Creator contract requires.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class AggregateLiveStreamFeedCreator
    implements Parcelable.Creator<AggregateLiveStreamFeed$$Parcelable>
{
    @Override
    public AggregateLiveStreamFeed$$Parcelable createFromParcel(Parcel parcel) {
        // A fresh IdentityCollection on each call limits object-identity tracking to this one
        // read.
        return new AggregateLiveStreamFeed$$Parcelable(AggregateLiveStreamFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public AggregateLiveStreamFeed$$Parcelable[] newArray(int size) {
        // Every slot starts as null, and the caller fills them.
        return new AggregateLiveStreamFeed$$Parcelable[size];
    }
}
