/*
 * Binds one AggregateLiveStreamFeed to an AccessorWrapper by registering one accessor per field,
 * each keyed by the class of its value, plus one accessor for the feed itself. Every accessor gets
 * this provider and the same feed, so all of them share one live object. createWrapper and init
 * pass this provider to AccessorFactory, and the untyped addToWrapper casts the feed and forwards
 * it to the typed overload.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class AggregateLiveStreamFeedWrapper
    implements AccessorProvider
{
    public final void addToWrapper(AccessorWrapper wrapper, AggregateLiveStreamFeed accessee)
    {
        // These four calls sit outside the try, so an exception from any of them stops the later
        // registrations and propagates to the caller.
        wrapper.register(CommonMeta.class, new AggregateLiveStreamFeedCommonMetaAccessor(this, accessee));
        wrapper.register(String.class, new AggregateLiveStreamFeedCursorAccessor(this, accessee));
        wrapper.register(ExtMeta.class, new AggregateLiveStreamFeedExtMetaAccessor(this, accessee));
        wrapper.register(LiveStreamFeed[].class, new AggregateLiveStreamFeedLiveStreamsAccessor(this, accessee));
        // The feed-type registration runs last and is the only one whose IllegalArgumentException
        // is swallowed, so the field accessors stay registered either way.
        try {
            wrapper.register(AggregateLiveStreamFeed.class, new AggregateLiveStreamFeedAccessor(this, accessee));
        } catch (IllegalArgumentException ignored) {
            // a refused registration of the feed type itself is ignored
        }
    }

	@Override
	public void addToWrapper(AccessorWrapper wrapper, Object feed) {
		 // A feed of any other type makes this cast throw ClassCastException before anything is
		 // registered.
		 addToWrapper(wrapper, (AggregateLiveStreamFeed) feed);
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
