/*
 * Gives Accessor get and set over the mUserAvatarInfo field of one VideoFeed, typed as
 * FeedUserAvatarInfo, acting on that feed in place.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedAvatarAccessor extends Accessor<FeedUserAvatarInfo> {
    public VideoFeedAvatarAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    /**
     * Null is stored as given, so a later get returns null.
     */
    @Override
    public void set(FeedUserAvatarInfo mUserAvatarInfo) {
        feed.mUserAvatarInfo = mUserAvatarInfo;
    }

    @Override
    public FeedUserAvatarInfo get() {
        return feed.mUserAvatarInfo;
    }
}
