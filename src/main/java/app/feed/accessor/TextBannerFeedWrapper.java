/*
 * Registers accessors for one TextBannerFeed on an AccessorWrapper, keyed by value type:
 * BannerMeta, CommonMeta and then the feed itself. The Object overload of addToWrapper casts and
 * delegates to the typed one, and init and wrap pass this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.mix.BannerMeta;
import com.kuaishou.android.model.mix.CommonMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * @see TextBannerFeed
 */
public final class TextBannerFeedWrapper implements AccessorProvider {
    public TextBannerFeedWrapper() {
    }

    public final void addToWrapper(AccessorWrapper wrapper, TextBannerFeed object) {
        wrapper.bind(BannerMeta.class, new TextBannerFeedBannerMetaAccessor(this, object));
        wrapper.bind(CommonMeta.class, new TextBannerCommonMetaAccessor(this, object));
        // An IllegalArgumentException here is swallowed, so the two bindings above stay in place.
        try { wrapper.bind(TextBannerFeed.class, new TextBannerFeedAccessor(this, object)); } catch (IllegalArgumentException ignored) {}
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // An argument that is not a TextBannerFeed throws ClassCastException before anything is
        // bound.
        addToWrapper(wrapper, (TextBannerFeed) object);
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }
}
