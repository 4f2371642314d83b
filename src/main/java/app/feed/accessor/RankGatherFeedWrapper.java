/*
 * Registers accessors for one RankGatherFeed on an AccessorWrapper, keyed by value type, so
 * callers can reach its parts by type. The typed addToWrapper binds CommonMeta, CoverMeta and
 * ExtMeta, binds RankGatherMeta to the feed's mRankInfo field, and binds the feed itself last; the
 * Object overload casts and delegates, and init and wrap pass this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.RankGatherMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * @see RankGatherFeed
 */
public final class RankGatherFeedWrapper implements AccessorProvider {
    public RankGatherFeedWrapper() {
    }

    public final void addToWrapper(AccessorWrapper wrapper, RankGatherFeed object) {
        wrapper.bind(CommonMeta.class, new RankGatherCommonMetaAccessor(this, object));
        wrapper.bind(CoverMeta.class, new RankGatherCoverMetaAccessor(this, object));
        wrapper.bind(ExtMeta.class, new RankGatherExtMetaAccessor(this, object));
        wrapper.bind(RankGatherMeta.class, new RankGatherInfoAccessor(this, object));
        // An IllegalArgumentException here is swallowed, so the four bindings above stay in place.
        try { wrapper.bind(RankGatherFeed.class, new RankGatherFeedAccessor(this, object)); } catch (IllegalArgumentException ignored) {}
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // An argument that is not a RankGatherFeed throws ClassCastException before anything is
        // bound.
        addToWrapper(wrapper, (RankGatherFeed) object);
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }
}
