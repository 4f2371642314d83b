/*
 * Reads and writes the mUser field of one ACFunFeed for the Accessor interface; the change made by
 * set is visible to every holder of that feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ACFunUserAccessor extends Accessor<User> {
    public ACFunUserAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    @Override
    public User get() {
        return feed.mUser;
    }

    @Override
    public void set(User mUser) {
        feed.mUser = mUser;
    }
}
