/*
 * Registers accessors for an ActivityTemplateFeed's common, cover, ext and template meta, then for
 * the feed itself, into an AccessorWrapper. Each accessor holds this provider and the same feed,
 * so wrapper reads and writes land on that feed. The untyped addToWrapper casts and forwards;
 * createWrapper and init delegate to AccessorFactory with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.TemplateFeedMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Accessor wrapper for ActivityTemplateFeed
 */
public final class ActivityTemplateProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final ActivityTemplateFeed feed) {
        wrapper.addByType(CommonMeta.class, new ActivityCommonMetaAccessor(this, feed));
        wrapper.addByType(CoverMeta.class, new ActivityCoverMetaAccessor(this, feed));
        wrapper.addByType(ExtMeta.class, new ActivityExtMetaAccessor(this, feed));
        wrapper.addByType(TemplateFeedMeta.class, new ActivityTemplateMetaAccessor(this, feed));
        // An IllegalArgumentException from adding the feed's own accessor is swallowed, leaving
        // the four field accessors above registered.
        try {
            wrapper.addByType(ActivityTemplateFeed.class, new ActivityFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
        }

    }

    /**
     * A bean of another type throws ClassCastException at the cast.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object bean) {
        addToWrapper(wrapper, (ActivityTemplateFeed) bean);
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
