/*
 * Makes an ArticleFeed's mUser available as a User accessor; get and set touch that field on the
 * held feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticleUserAccessor extends Accessor<User> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticleUserAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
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
