/*
 * Gives Accessor-style access to the mUser field of one LiveStreamFeed; get returns the stored
 * reference and set replaces it on the feed itself.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamUserAccessor extends Accessor<User> {
    public LiveStreamUserAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    public final LiveStreamFeed feed;

    @Override
    public User get() {
        return feed.mUser;
    }

    @Override
    public void set(User mUser) {
        feed.mUser = mUser;
    }
}
