/*
 * Fills an AccessorWrapper for one InvalidFeed, keying accessors for its CommonMeta, PhotoMeta and
 * User, and for the feed itself, by class. The untyped addToWrapper casts and forwards to the
 * typed one, and wrap and init leave wrapper creation and provider setup to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InvalidFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.user.User;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class InvalidFeedWrapper implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, InvalidFeed feed) {
        wrapper.register(CommonMeta.class, new InvalidCommonMetaAccessor(this, feed));
        wrapper.register(PhotoMeta.class, new InvalidPhotoMetaAccessor(this, feed));
        wrapper.register(User.class, new InvalidUserAccessor(this, feed));
        // If the wrapper rejects the feed-type entry with IllegalArgumentException, the exception
        // is dropped and the earlier registrations remain; the same exception from those earlier
        // calls is not caught.
        try {
            wrapper.register(InvalidFeed.class, new InvalidFeedAccessor(this, feed));
        } catch (IllegalArgumentException ignored) {
            // a rejected registration of the feed type itself is ignored
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object feed) {
        // Passing any object other than an InvalidFeed fails at this cast.
        addToWrapper(wrapper, (InvalidFeed) feed);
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
