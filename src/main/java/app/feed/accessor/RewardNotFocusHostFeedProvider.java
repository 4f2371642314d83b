/*
 * Fills an AccessorWrapper with accessors for a RewardNotFocusHostFeed, one per key class: common,
 * cover, extension and host-info metadata, the host User, and the feed itself. Every accessor
 * receives this provider and the same target, so they all read and write one feed object. The
 * Object overload casts before delegating, and wrapper creation and initialisation go through
 * AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.HostInfoModel;
import com.kwai.framework.model.user.User;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class RewardNotFocusHostFeedProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, RewardNotFocusHostFeed target) {
        wrapper.put(CommonMeta.class, new RewardNotFocusHostFeedCommonMetaAccessor(this, target));
        wrapper.put(CoverMeta.class, new RewardNotFocusHostFeedCoverMetaAccessor(this, target));
        wrapper.put(ExtMeta.class, new RewardNotFocusHostFeedExtMetaAccessor(this, target));
        wrapper.put(HostInfoModel.class, new RewardNotFocusHostFeedHostInfoAccessor(this, target));
        wrapper.put(User.class, new RewardHostUserAccessor(this, target));
        try {
            // Only the feed's own class key is guarded, so a failure from the five puts above
            // still reaches the caller, and any entries already put stay in the wrapper.
            wrapper.put(RewardNotFocusHostFeed.class, new RewardHostFeedAccessor(this, target));
        } catch (IllegalArgumentException ignored) {
            // the feed type may already be registered; that is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object target) {
        // Casting first means a wrong target type throws ClassCastException before any put.
        addToWrapper(wrapper, (RewardNotFocusHostFeed) target);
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
