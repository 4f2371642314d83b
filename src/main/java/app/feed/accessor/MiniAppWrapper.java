/*
 * Populates an AccessorWrapper for one MiniAppFeed with accessors for its common, cover, ext and
 * mini-app meta, each keyed by class, then for the feed itself. All of them hold this provider and
 * the same feed; building wrappers and init are delegated to AccessorFactory with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.MiniAppFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.MiniAppMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class MiniAppWrapper implements AccessorProvider {

    /**
     * The four meta registrations are unguarded, so an IllegalArgumentException from one stops the
     * rest.
     */
    public final void addToWrapper(AccessorWrapper wrapper, MiniAppFeed feed) {
        wrapper.register(CommonMeta.class, new MiniAppCommonMetaAccessor(this, feed));
        wrapper.register(CoverMeta.class, new MiniAppCoverMetaAccessor(this, feed));
        wrapper.register(ExtMeta.class, new MiniAppExtMetaAccessor(this, feed));
        wrapper.register(MiniAppMeta.class, new MiniAppMetaAccessor(this, feed));
        try {
            wrapper.register(MiniAppFeed.class, new MiniAppFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
            // failure to register the feed itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // A non-MiniAppFeed argument raises ClassCastException here.
        addToWrapper(wrapper, (MiniAppFeed) obj);
    }

    @Override
    public AccessorWrapper createWrapper(Object obj) {
        return AccessorFactory.createWrapper(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.init(this);
    }
}
