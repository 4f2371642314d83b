/*
 * Maps the User slot of a RewardNotFocusHostFeed to its mUser field: get returns that field, and
 * set replaces it on the same feed object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RewardHostUserAccessor extends Accessor<User> {
    public final RewardNotFocusHostFeed feed;
    public final RewardNotFocusHostFeedProvider holder;

    public RewardHostUserAccessor(RewardNotFocusHostFeedProvider holder, RewardNotFocusHostFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(User mRewardUser) {
        // Overwrites mUser in place, so the wrapped feed itself changes.
        this.feed.mUser = mRewardUser;
    }

    @Override
    public User get() {
        return this.feed.mUser;
    }
}
