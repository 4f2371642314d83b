/*
 * Fills an AccessorWrapper with accessors for a RecommendUserFeed: its CommonMeta, its RecoUser
 * and the feed itself, each registered under its class. init and createWrapper pass this provider
 * to AccessorFactory and return its result.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.user.RecoUser;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class RecommendUserFeedRegistrar implements AccessorProvider {

    public RecommendUserFeedRegistrar() {}

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public AccessorWrapper createWrapper(Object feed) {
        return AccessorFactory.createWrapper(this, feed);
    }

    public final void addToWrapper(AccessorWrapper wrapper, RecommendUserFeed feed) {
        wrapper.register(CommonMeta.class, new RecommendUserCommonMetaAccessor(this, feed));
        wrapper.register(RecoUser.class, new RecommendUserRecoUserAccessor(this, feed));
        try {
            // Registered last and inside a try, so an IllegalArgumentException here is dropped
            // after the other two entries are already in place.
            wrapper.register(RecommendUserFeed.class, new RecommendUserFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {}
    }

    /**
     * Casts the untyped feed, so anything other than a RecommendUserFeed throws ClassCastException
     * before any registration.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object feed) {
        addToWrapper(wrapper, (RecommendUserFeed) feed);
    }
}
