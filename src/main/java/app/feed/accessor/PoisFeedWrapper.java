/*
 * Binds one PoisFeed to an AccessorWrapper by registering an accessor per field under the class of
 * its value, CommonMeta, ExtMeta and PoisFeed.LocationMeta, then one for the feed itself. Each
 * accessor is built from this provider and the same feed, so all of them edit one shared object.
 * createWrapper and init hand this provider to AccessorFactory, and the Object overload of
 * addToWrapper casts and forwards to the typed one.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.PoisFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class PoisFeedWrapper
    implements AccessorProvider
{
    public final void addToWrapper(AccessorWrapper wrapper, PoisFeed accessee)
    {
        // These registrations are not guarded, so a failure in one skips the rest and reaches the
        // caller.
        wrapper.register(CommonMeta.class, new PoisCommonMetaAccessor(this, accessee));
        wrapper.register(ExtMeta.class, new PoisExtMetaAccessor(this, accessee));
        wrapper.register(PoisFeed.LocationMeta.class, new PoisLocationMetaAccessor(this, accessee));
        try {
            // Only the feed-type registration swallows IllegalArgumentException, and it comes last
            // so the field accessors are already in place.
            wrapper.register(PoisFeed.class, new PoisFeedAccessor(this, accessee));
        } catch (IllegalArgumentException ignored) {
            // a refused registration of the feed type itself is ignored
        }
    }
	
	

	@Override
	public void addToWrapper(AccessorWrapper wrapper, Object feed) {
		 // The cast throws ClassCastException for any other feed type before anything is
		 // registered.
		 addToWrapper( wrapper,  (PoisFeed) feed);
	}
	
	


	@Override
	public AccessorWrapper createWrapper(Object feed) {
		
		return AccessorFactory.createWrapper(this, feed);
	}

	@Override
	public AccessorProvider init() {
		return AccessorFactory.init(this);
	}

    
}
