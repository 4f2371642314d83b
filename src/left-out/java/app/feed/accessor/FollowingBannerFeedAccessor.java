/*
 * Accessor that hands out the FollowingUserBannerFeed it was built with, so lookups by that type
 * resolve to the feed object itself.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of FollowingUserBannerFeed
 */
public class FollowingBannerFeedAccessor extends Accessor<FollowingUserBannerFeed> {
    public final FollowingBannerProvider provider;
    public final FollowingUserBannerFeed feed;

    public FollowingBannerFeedAccessor(FollowingBannerProvider provider,
            FollowingUserBannerFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Only get is overridden here; it returns the same instance stored at construction, not a
     * copy.
     */
    @Override
    public FollowingUserBannerFeed get() {
        return feed;
    }
}
