package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds the banner feed wrapper from a parcel. A new IdentityCollection is created for each call and passed to
 * read.
 */
public final class FollowingUserBannerFeedCreator implements Parcelable.Creator<FollowingUserBannerFeed$$Parcelable> {
    @Override
    public FollowingUserBannerFeed$$Parcelable createFromParcel(Parcel parcel) {
        return new FollowingUserBannerFeed$$Parcelable(FollowingUserBannerFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FollowingUserBannerFeed$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new FollowingUserBannerFeed$$Parcelable[size];
    }
}
