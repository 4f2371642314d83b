/*
 * Registers accessors for one GzoneAggregateFeed into an AccessorWrapper: common, cover and ext
 * meta plus the Gzone aggregate meta keyed by class, and finally the feed itself. Every accessor
 * shares this provider and the one feed, and creating wrappers and init go through AccessorFactory
 * with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.GzoneAggregateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.GzoneAggregateMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class GzoneAggregateWrapper implements AccessorProvider {

    /**
     * Only the last registration is guarded; an IllegalArgumentException from the four above
     * propagates and skips what follows it.
     */
    public final void addToWrapper(AccessorWrapper wrapper, GzoneAggregateFeed feed) {
        wrapper.register(CommonMeta.class, new GzoneCommonMetaAccessor(this, feed));
        wrapper.register(CoverMeta.class, new GzoneCoverMetaAccessor(this, feed));
        wrapper.register(ExtMeta.class, new GzoneExtMetaAccessor(this, feed));
        wrapper.register(GzoneAggregateMeta.class, new GzoneAggregateMetaAccessor(this, feed));
        try {
            wrapper.register(GzoneAggregateFeed.class, new GzoneAggregateFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
            // failure to register the feed itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // Throws ClassCastException for objects that are not a GzoneAggregateFeed.
        addToWrapper(wrapper, (GzoneAggregateFeed) obj);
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
