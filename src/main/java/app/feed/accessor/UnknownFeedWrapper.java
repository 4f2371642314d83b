/*
 * Registers a CommonMeta accessor and a feed-type accessor for one UnknownFeed into an
 * AccessorWrapper keyed by class. The Object overload casts and delegates, and wrap and init pass
 * this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.UnknownFeed;
import com.kuaishou.android.model.mix.CommonMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class UnknownFeedWrapper implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, UnknownFeed feed) {
        wrapper.register(CommonMeta.class, new UnknownCommonMetaAccessor(this, feed));
        // An IllegalArgumentException from the feed-type registration is ignored, keeping the
        // CommonMeta entry; that first registration is not guarded.
        try {
            wrapper.register(UnknownFeed.class, new UnknownFeedAccessor(this, feed));
        } catch (IllegalArgumentException ignored) {
            // a rejected registration of the feed type itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object feed) {
        // The cast throws for any argument that is not an UnknownFeed.
        addToWrapper(wrapper, (UnknownFeed) feed);
    }

    @Override
    public AccessorWrapper wrap(Object feed) {
        return AccessorFactory.createWrapper(this, feed);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
