package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed$UserBannerInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds a UserBannerInfo wrapper from a parcel. A new IdentityCollection is created for every call and passed
 * to read.
 */
public final class FollowingUserBannerUserBannerInfoCreator implements Parcelable.Creator<FollowingUserBannerFeed$UserBannerInfo$$Parcelable> {
    @Override
    public FollowingUserBannerFeed$UserBannerInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new FollowingUserBannerFeed$UserBannerInfo$$Parcelable(FollowingUserBannerFeed$UserBannerInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FollowingUserBannerFeed$UserBannerInfo$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new FollowingUserBannerFeed$UserBannerInfo$$Parcelable[size];
    }
}
