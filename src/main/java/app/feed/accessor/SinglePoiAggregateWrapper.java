/*
 * Registers accessors for one SinglePoiAggregateFeed into an AccessorWrapper: its common meta and
 * nested SinglePoi keyed by class, then the feed itself. Each accessor shares this provider and
 * feed; createWrapper and init defer to AccessorFactory with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.kuaishou.android.model.mix.CommonMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class SinglePoiAggregateWrapper implements AccessorProvider {

    public final void addToWrapper(AccessorWrapper wrapper, SinglePoiAggregateFeed feed) {
        wrapper.register(CommonMeta.class, new SinglePoiCommonMetaAccessor(this, feed));
        // Runs unguarded like the line above, so an IllegalArgumentException here skips
        // registering the feed.
        wrapper.register(SinglePoiAggregateFeed.SinglePoi.class, new SinglePoiFieldAccessor(this, feed));
        try {
            wrapper.register(SinglePoiAggregateFeed.class, new SinglePoiFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
            // failure to register the feed itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // Throws ClassCastException if the object is not a SinglePoiAggregateFeed.
        addToWrapper(wrapper, (SinglePoiAggregateFeed) obj);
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
