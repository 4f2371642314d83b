/*
 * Registers accessors for one FollowingUserBannerFeed into an AccessorWrapper, so callers can
 * reach its common meta, ext meta, user, banner info list and the feed itself by type. Each
 * accessor holds this provider and the same feed, so reads and writes through them act on that one
 * feed. createWrapper and init pass this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.user.User;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Accessor wrapper for FollowingUserBannerFeed
 */
public final class FollowingBannerProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final FollowingUserBannerFeed feed) {
        wrapper.addByType(CommonMeta.class, new FollowingBannerCommonMetaAccessor(this, feed));
        wrapper.addByType(ExtMeta.class, new FollowingBannerExtMetaAccessor(this, feed));
        wrapper.addByType(User.class, new FollowingBannerUserAccessor(this, feed));
        wrapper.addByType(FollowingUserBannerFeed.UserBannerInfoList.class,
                new FollowingBannerInfoListAccessor(this, feed));
        // The feed's own type is registered last inside a try; an IllegalArgumentException from it
        // is caught and dropped, so the accessors already added stay in the wrapper.
        try {
            wrapper.addByType(FollowingUserBannerFeed.class, new FollowingBannerFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
        }

    }

    /**
     * Casts the untyped bean and forwards it; anything other than a FollowingUserBannerFeed raises
     * ClassCastException before any registration.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object bean) {
        addToWrapper(wrapper, (FollowingUserBannerFeed) bean);
    }

    @Override
    public AccessorWrapper createWrapper(Object bean) {
        return AccessorFactory.createWrapper(this, bean);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
