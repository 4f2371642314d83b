/*
 * Presents an InvalidFeed's mUser through the User accessor, with get and set acting on the feed
 * held here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InvalidFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class InvalidUserAccessor extends Accessor<User> {
    public final InvalidFeedWrapper wrapper;
    public final InvalidFeed feed;
    public InvalidUserAccessor(InvalidFeedWrapper owner, InvalidFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public User get() {
        return feed.mUser;
    }
    @Override
    public void set(User model) {
        feed.mUser = model;
    }
}
