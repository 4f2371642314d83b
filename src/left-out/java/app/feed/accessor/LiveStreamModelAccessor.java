/*
 * Binds the mLiveStreamModel field of a single LiveStreamFeed to the Accessor interface, with get
 * and set acting directly on that field.
 */
package app.feed.accessor;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamModelAccessor extends Accessor<LiveStreamModel> {
    /**
     * Neither argument is checked, so a null feed fails with a NullPointerException only at the
     * first get or set.
     */
    public LiveStreamModelAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    public final LiveStreamFeed feed;

    @Override
    public void set(LiveStreamModel mLiveStreamModel) {
        feed.mLiveStreamModel = mLiveStreamModel;
    }

    @Override
    public LiveStreamModel get() {
        return feed.mLiveStreamModel;
    }
}
