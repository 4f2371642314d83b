/*
 * Registers accessors on an AccessorWrapper so that a FeedUserAvatarInfo's live stream feed,
 * miss-u info, status and the object itself can each be reached by type. The wrap and init methods
 * hand their work to AccessorFactory.
 */
package app.feed.cover3;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.kuaishou.android.model.user.UserProfileMissUInfo;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class AvatarWrapperBinder implements AccessorProvider {

    /**
     * Each accessor keeps this same avatarInfo by reference, so its get and set read and write
     * that object's fields directly.
     */
    public final void addToWrapper(AccessorWrapper wrapper, FeedUserAvatarInfo avatarInfo) {
        wrapper.register(LiveStreamFeed.class, new LiveStreamFeedAccessor(this, avatarInfo));
        wrapper.register(UserProfileMissUInfo.class, new UserProfileMissUInfoAccessor(this, avatarInfo));
        wrapper.register(Integer.class, new IntegerStatusAccessor(this, avatarInfo));
        // If this last registration throws IllegalArgumentException, the exception is dropped and
        // the three registrations above stay in place.
        try {
            wrapper.register(FeedUserAvatarInfo.class, new FeedUserAvatarInfoAccessor(this, avatarInfo));
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object target) {
        // The cast throws ClassCastException when target is not a FeedUserAvatarInfo, before
        // anything is registered.
        addToWrapper(wrapper, (FeedUserAvatarInfo) target);
    }

    @Override
    public AccessorWrapper wrap(Object target) {
        return AccessorFactory.createWrapper(this, target);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
