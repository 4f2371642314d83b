/*
 * Lets callers read and replace the mUserBannerInfoList of one FollowingUserBannerFeed through the
 * Accessor interface, working directly on the feed it was constructed with.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class BannerUserBannerInfoListAccessor extends Accessor<FollowingUserBannerFeed.UserBannerInfoList> {
    public final FollowingUserBannerFeed feed;
    public final FollowingBannerProvider holder;

    public BannerUserBannerInfoListAccessor(FollowingBannerProvider holder, FollowingUserBannerFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(FollowingUserBannerFeed.UserBannerInfoList mUserBannerInfoList) {
        // Replaces the whole list object on the feed, and the previous list is neither merged nor
        // changed.
        this.feed.mUserBannerInfoList = mUserBannerInfoList;
    }

    @Override
    public FollowingUserBannerFeed.UserBannerInfoList get() {
        return this.feed.mUserBannerInfoList;
    }
}
