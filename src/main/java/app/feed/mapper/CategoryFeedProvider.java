/*
 * Registers accessors for one CategoryFeed into an AccessorWrapper. They are keyed by the
 * CommonMeta and CoverMeta classes, the "SCHEME" string and the CategoryFeed class, so callers can
 * read or write those parts through the wrapper. createWrapper and init delegate to
 * AccessorFactory, and the Object overload casts before registering.
 */
package app.feed.mapper;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.model.CategoryFeed;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class CategoryFeedProvider implements AccessorProvider {

    @Override
    public AccessorWrapper createWrapper(Object obj) {
        return AccessorFactory.createWrapper(this, obj);
    }

    public final void addToWrapper(AccessorWrapper accessorWrapper, CategoryFeed categoryFeed) {
        accessorWrapper.put(CommonMeta.class, new CommonMetaAccessor(this, categoryFeed));
        accessorWrapper.put(CoverMeta.class, new CoverMetaAccessor(this, categoryFeed));
        accessorWrapper.put("SCHEME", new SchemeAccessor(this, categoryFeed));
        // An IllegalArgumentException from this last put is swallowed, so a wrapper that rejects
        // the CategoryFeed key still keeps the three accessors added above.
        try {
            accessorWrapper.put(CategoryFeed.class, new CategoryFeedAccessor(this, categoryFeed));
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        addToWrapper(accessorWrapper, (CategoryFeed) obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
