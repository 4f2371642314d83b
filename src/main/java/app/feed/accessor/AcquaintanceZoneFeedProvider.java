/*
 * Registers accessors for an AcquaintanceZoneFeed into an AccessorWrapper, each keyed by the class
 * of the value it reaches: common, cover, extension and aggregate-template metadata, plus the feed
 * itself. All of them get this provider and the same target. The Object overload casts and
 * forwards to the typed one, while wrapper creation and initialisation go to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class AcquaintanceZoneFeedProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, AcquaintanceZoneFeed target) {
        wrapper.put(CommonMeta.class, new AcquaintanceZoneFeedCommonMetaAccessor(this, target));
        wrapper.put(CoverMeta.class, new AcquaintanceZoneFeedCoverMetaAccessor(this, target));
        wrapper.put(ExtMeta.class, new AcquaintanceExtMetaAccessor(this, target));
        wrapper.put(AggregateTemplateMeta.class, new AcquaintanceZoneFeedTemplateAccessor(this, target));
        try {
            // Only this registration is guarded, so an IllegalArgumentException from the four puts
            // above would still reach the caller after the earlier entries were added.
            wrapper.put(AcquaintanceZoneFeed.class, new AcquaintanceZoneFeedAccessor(this, target));
        } catch (IllegalArgumentException ignored) {
            // the feed type may already be registered; that is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object target) {
        // A target of any other type fails here with ClassCastException, before anything is put
        // into the wrapper.
        addToWrapper(wrapper, (AcquaintanceZoneFeed) target);
    }

    @Override
    public AccessorWrapper createWrapper(Object target) {
        return AccessorFactory.newWrapper(this, target);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
