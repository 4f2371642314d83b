/*
 * Registers, for one InputTagsFeed, accessors for its CommonMeta, ExtMeta, InputTagsModel and the
 * feed itself into an AccessorWrapper keyed by class. The Object overload of addToWrapper casts
 * and delegates to the typed one, and wrap and init pass this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InputTagsFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.InputTagsModel;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class InputTagsFeedWrapper implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, InputTagsFeed feed) {
        wrapper.register(CommonMeta.class, new InputTagsCommonMetaAccessor(this, feed));
        wrapper.register(ExtMeta.class, new InputTagsExtMetaAccessor(this, feed));
        wrapper.register(InputTagsModel.class, new InputTagsModelAccessor(this, feed));
        // Only the feed-type registration is guarded: an IllegalArgumentException here is
        // swallowed and the three earlier registrations stay, while one thrown by those earlier
        // calls propagates.
        try {
            wrapper.register(InputTagsFeed.class, new InputTagsFeedAccessor(this, feed));
        } catch (IllegalArgumentException ignored) {
            // a rejected registration of the feed type itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object feed) {
        // The cast throws ClassCastException for anything that is not an InputTagsFeed.
        addToWrapper(wrapper, (InputTagsFeed) feed);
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
