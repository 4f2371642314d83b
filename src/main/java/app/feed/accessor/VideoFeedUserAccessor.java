/*
 * Reads and writes the mUser field of one VideoFeed through the Accessor interface; set changes
 * the feed itself, so other holders of it see the new user.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedUserAccessor extends Accessor<User> {
    public VideoFeedUserAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    @Override
    public User get() {
        return feed.mUser;
    }

    @Override
    public void set(User mUser) {
        feed.mUser = mUser;
    }
}
