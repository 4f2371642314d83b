/*
 * Gives read and write access to the mLogUser field of one FollowingUserBannerFeed through the
 * Accessor interface, and both calls work on the live feed object rather than a copy.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class BannerLogUserAccessor extends Accessor<User> {
    public final FollowingUserBannerFeed feed;
    public final FollowingBannerProvider holder;

    public BannerLogUserAccessor(FollowingBannerProvider holder, FollowingUserBannerFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(User mLogUser) {
        this.feed.mLogUser = mLogUser;
    }

    @Override
    public User get() {
        return this.feed.mLogUser;
    }
}
