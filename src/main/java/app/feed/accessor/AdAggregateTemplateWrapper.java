/*
 * Fills an AccessorWrapper with accessors over the fields of one AdAggregateTemplateFeed: the ad
 * placeholder under a name key, five meta objects keyed by their class, then the feed itself keyed
 * by its own class. Each accessor receives this provider and the same feed, so they all read and
 * write that one instance. createWrapper and init hand the work to AccessorFactory, passing this
 * provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.AdTemplateFeedMeta;
import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.TemplateFeedMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class AdAggregateTemplateWrapper implements AccessorProvider {

    /**
     * Registrations run in order; an exception from any but the last escapes and leaves the later
     * ones undone.
     */
    public final void addToWrapper(AccessorWrapper wrapper, AdAggregateTemplateFeed feed) {
        wrapper.registerNamed("AD", new AdAggregateAdAccessor(this, feed));
        wrapper.register(AdTemplateFeedMeta.class, new AdAggregateTemplateMetaAccessor(this, feed));
        wrapper.register(CommonMeta.class, new AdAggregateCommonMetaAccessor(this, feed));
        wrapper.register(CoverMeta.class, new AdAggregateCoverMetaAccessor(this, feed));
        wrapper.register(ExtMeta.class, new AdAggregateExtMetaAccessor(this, feed));
        wrapper.register(TemplateFeedMeta.class, new AdAggregateTemplateFeedMetaAccessor(this, feed));
        try {
            wrapper.register(AdAggregateTemplateFeed.class, new AdAggregateTemplateFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
            // failure to register the feed itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // An object of another type fails this cast with ClassCastException before anything is
        // registered.
        addToWrapper(wrapper, (AdAggregateTemplateFeed) obj);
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
