/*
 * Registers accessors for one RankFeed on an AccessorWrapper, keyed by the value type each reads
 * or writes, so callers can reach the feed's CommonMeta, CoverMeta, ExtMeta, RankInfo and RankMeta
 * parts by type. The typed addToWrapper binds those five and then the feed itself; the Object
 * overload casts and delegates, and init and wrap pass this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.RankInfo;
import com.kuaishou.android.model.mix.RankMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * @see RankFeed
 */
public final class RankFeedWrapper implements AccessorProvider {
    public RankFeedWrapper() {
    }

    public final void addToWrapper(AccessorWrapper wrapper, RankFeed object) {
        wrapper.bind(CommonMeta.class, new RankFeedCommonMetaAccessor(this, object));
        wrapper.bind(CoverMeta.class, new RankFeedCoverMetaAccessor(this, object));
        wrapper.bind(ExtMeta.class, new RankFeedExtMetaAccessor(this, object));
        wrapper.bind(RankInfo.class, new RankFeedInfoAccessor(this, object));
        wrapper.bind(RankMeta.class, new RankFeedRankMetaAccessor(this, object));
        // An IllegalArgumentException here is swallowed, so the five bindings above stay in place.
        try { wrapper.bind(RankFeed.class, new RankFeedAccessor(this, object)); } catch (IllegalArgumentException ignored) {}
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // An argument that is not a RankFeed throws ClassCastException before anything is bound.
        addToWrapper(wrapper, (RankFeed) object);
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }
}
