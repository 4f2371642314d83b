/*
 * Binds one TemplateFeed to an AccessorWrapper by registering five field accessors, keyed by
 * CommonMeta, CoverMeta, ExtMeta, NewsMeta and TemplateFeedMeta, and then one accessor for the
 * feed itself. Each accessor gets this provider and the same feed instance, so a set through any
 * of them is seen by all. createWrapper and init pass this provider to AccessorFactory, and the
 * untyped addToWrapper casts the feed and delegates to the typed overload.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.NewsMeta;
import com.kuaishou.android.model.mix.TemplateFeedMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class TemplateFeedWrapper
    implements AccessorProvider
{
	

    public final void addToWrapper(AccessorWrapper wrapper, TemplateFeed accessee)
    {
        // Each key is the class of the value, so a lookup by CoverMeta.class, for example, reaches
        // TemplateFeedCoverAccessor and through it mCoverMeta.
        wrapper.register(CommonMeta.class, new TemplateCommonMetaAccessor(this, accessee));
        // A failure in any unguarded registration here stops the ones after it and propagates.
        wrapper.register(CoverMeta.class, new TemplateFeedCoverAccessor(this, accessee));
        wrapper.register(ExtMeta.class, new TemplateFeedExtMetaAccessor(this, accessee));
        wrapper.register(NewsMeta.class, new TemplateFeedNewsMetaAccessor(this, accessee));
        wrapper.register(TemplateFeedMeta.class, new TemplateFeedMetaAccessor(this, accessee));
        try {
            // Registering the feed type comes last, and its IllegalArgumentException alone is
            // swallowed, so the five field accessors survive it.
            wrapper.register(TemplateFeed.class, new TemplateFeedAccessor(this, accessee));
        } catch (IllegalArgumentException ignored) {
            // a refused registration of the feed type itself is ignored
        }
    }

	@Override
	public void addToWrapper(AccessorWrapper wrapper, Object feed) {
		 // Passing anything but a TemplateFeed throws ClassCastException before any registration.
		 addToWrapper(wrapper, (TemplateFeed) feed);
	}

	@Override
	public AccessorWrapper createWrapper(Object feed) {
		return AccessorFactory.createWrapper(this, feed);
	}

	@Override
	public AccessorProvider init() {
		return  AccessorFactory.init(this);
	}
}
