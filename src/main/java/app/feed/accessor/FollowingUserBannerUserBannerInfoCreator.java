package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed$UserBannerInfo$$Parcelable;

import t.g.a_2;

/**
 * Rebuilds a UserBannerInfo wrapper from a parcel. A new a_2 is created for every call and passed
 * to read.
 */
public final class FollowingUserBannerUserBannerInfoCreator implements Parcelable.Creator<FollowingUserBannerFeed$UserBannerInfo$$Parcelable> {
    @Override
    public FollowingUserBannerFeed$UserBannerInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new FollowingUserBannerFeed$UserBannerInfo$$Parcelable(FollowingUserBannerFeed$UserBannerInfo$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public FollowingUserBannerFeed$UserBannerInfo$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new FollowingUserBannerFeed$UserBannerInfo$$Parcelable[size];
    }
}
