/*
 * Lets callers read or replace the mUser field of a single ImageFeed through an Accessor of User;
 * values pass through unchanged, null included.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageUserAccessor extends Accessor<User> {

    public final ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageUserAccessor(ImageFeedWrapper wrapper, ImageFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public User get() {
        return this.feed.mUser;
    }

    @Override
    public void set(User mUser) {
        this.feed.mUser = mUser;
    }
}
