/*
 * Registers accessors for one SinglePoi: its photo list under List.class and the poi itself under
 * its own type, both bound to this provider and that poi. The untyped overload casts and forwards,
 * and createWrapper and init delegate to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import java.util.List;

/**
 * Accessor wrapper for SinglePoi
 */
public final class SinglePoiProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final SinglePoiAggregateFeed.SinglePoi poi) {
        wrapper.addByType(List.class, new SinglePoiPhotosAccessor(this, poi));
        // An IllegalArgumentException from the poi's own registration is dropped, keeping the
        // photo list accessor already added.
        try {
            wrapper.addByType(SinglePoiAggregateFeed.SinglePoi.class, new SinglePoiItemAccessor(this, poi));
        } catch (IllegalArgumentException e) {
        }

    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object bean) {
        addToWrapper(wrapper, (SinglePoiAggregateFeed.SinglePoi) bean);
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
