/*
 * Fills an AccessorWrapper for one TubeHomeLocalFeed with accessors keyed by class for its
 * AggregateTemplateMeta, CommonMeta, CoverMeta, ExtMeta and the feed itself. The untyped
 * addToWrapper casts and forwards to the typed version, and wrap and init hand this provider to
 * AccessorFactory for wrapper creation and setup.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TubeHomeLocalFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class TubeHomeLocalFeedWrapper implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, TubeHomeLocalFeed feed) {
        wrapper.register(AggregateTemplateMeta.class, new TubeHomeAggregateTemplateMetaAccessor(this, feed));
        wrapper.register(CommonMeta.class, new TubeHomeCommonMetaAccessor(this, feed));
        wrapper.register(CoverMeta.class, new TubeHomeCoverMetaAccessor(this, feed));
        wrapper.register(ExtMeta.class, new TubeHomeExtMetaAccessor(this, feed));
        // Only the last, feed-type registration swallows IllegalArgumentException, so the four
        // meta entries above stay registered; an exception from any of those four propagates.
        try {
            wrapper.register(TubeHomeLocalFeed.class, new TubeHomeLocalFeedAccessor(this, feed));
        } catch (IllegalArgumentException ignored) {
            // a rejected registration of the feed type itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object feed) {
        // Any argument that is not a TubeHomeLocalFeed fails here with ClassCastException.
        addToWrapper(wrapper, (TubeHomeLocalFeed) feed);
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
