/*
 * Registers accessors for one AggregateTemplateFeed on an AccessorWrapper, keyed by the value type
 * each reads or writes, so callers can fetch or replace parts of the feed by type. The typed
 * addToWrapper binds the CommonMeta, CoverMeta, ExtMeta, LogParam and AggregateTemplateMeta
 * accessors, then the feed itself; the Object overload casts and delegates, and init and wrap hand
 * this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.LogParam;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * @see AggregateTemplateFeed
 */
public final class AggregateTemplateFeedWrapper implements AccessorProvider {
    public AggregateTemplateFeedWrapper() {
    }

    public final void addToWrapper(AccessorWrapper wrapper, AggregateTemplateFeed object) {
        wrapper.bind(CommonMeta.class, new AggregateTemplateCommonMetaAccessor(this, object));
        wrapper.bind(CoverMeta.class, new AggregateTemplateCoverMetaAccessor(this, object));
        wrapper.bind(ExtMeta.class, new AggregateTemplateExtMetaAccessor(this, object));
        wrapper.bind(LogParam.class, new AggregateTemplateLogParamAccessor(this, object));
        wrapper.bind(AggregateTemplateMeta.class, new AggregateTemplateTemplateAccessor(this, object));
        // Binding the feed type itself is best-effort: an IllegalArgumentException from bind is
        // swallowed, so the five bindings above stay in place.
        try { wrapper.bind(AggregateTemplateFeed.class, new AggregateTemplateFeedAccessor(this, object)); } catch (IllegalArgumentException ignored) {}
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // An argument of any other type throws ClassCastException here, before any binding is
        // made.
        addToWrapper(wrapper, (AggregateTemplateFeed) object);
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }
}
