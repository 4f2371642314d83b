/*
 * Fills an AccessorWrapper for one SurveyFeed with accessors for its CommonMeta and SurveyMeta,
 * then the feed itself, all sharing this provider and that feed; createWrapper and init delegate
 * to AccessorFactory with this provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SurveyFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.SurveyMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class SurveyWrapper implements AccessorProvider {

    /**
     * The two meta registrations run unguarded, so an IllegalArgumentException from either stops
     * the method.
     */
    public final void addToWrapper(AccessorWrapper wrapper, SurveyFeed feed) {
        wrapper.register(CommonMeta.class, new SurveyCommonMetaAccessor(this, feed));
        wrapper.register(SurveyMeta.class, new SurveyMetaAccessor(this, feed));
        try {
            wrapper.register(SurveyFeed.class, new SurveyFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
            // failure to register the feed itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // Casts the object, so a non-SurveyFeed throws ClassCastException.
        addToWrapper(wrapper, (SurveyFeed) obj);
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
