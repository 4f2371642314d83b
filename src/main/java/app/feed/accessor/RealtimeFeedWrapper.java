/*
 * Registers, for one RealtimeFeed, accessors for its CommonMeta, RealtimeMeta and the feed itself
 * into an AccessorWrapper keyed by class. The Object overload casts before delegating, and wrap
 * and init defer to AccessorFactory with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RealtimeFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.RealtimeMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class RealtimeFeedWrapper implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, RealtimeFeed feed) {
        wrapper.register(CommonMeta.class, new RealtimeCommonMetaAccessor(this, feed));
        wrapper.register(RealtimeMeta.class, new RealtimeMetaAccessor(this, feed));
        // A rejected feed-type registration is caught and ignored, leaving the two earlier entries
        // in place; those earlier calls are not guarded.
        try {
            wrapper.register(RealtimeFeed.class, new RealtimeFeedAccessor(this, feed));
        } catch (IllegalArgumentException ignored) {
            // a rejected registration of the feed type itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object feed) {
        // A non-RealtimeFeed argument makes this cast throw.
        addToWrapper(wrapper, (RealtimeFeed) feed);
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
