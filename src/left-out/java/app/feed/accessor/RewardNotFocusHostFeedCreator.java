package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds the parcelable wrapper from a parcel. A new IdentityCollection is created for every createFromParcel
 * call and passed to read.
 */
public final class RewardNotFocusHostFeedCreator implements Parcelable.Creator<RewardNotFocusHostFeed$$Parcelable> {
    @Override
    public RewardNotFocusHostFeed$$Parcelable createFromParcel(Parcel parcel) {
        return new RewardNotFocusHostFeed$$Parcelable(RewardNotFocusHostFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RewardNotFocusHostFeed$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size holding only nulls, as Parcelable.Creator
        // expects.
        return new RewardNotFocusHostFeed$$Parcelable[size];
    }
}
