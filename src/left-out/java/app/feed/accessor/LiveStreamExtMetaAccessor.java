/*
 * Exposes the mExtMeta field of a single LiveStreamFeed as an ExtMeta accessor, and set overwrites
 * the field in place, so a later get returns the new value.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamExtMetaAccessor extends Accessor<ExtMeta> {
    public final LiveStreamFeed feed;
    public final LiveStreamProvider holder;

    public LiveStreamExtMetaAccessor(LiveStreamProvider holder, LiveStreamFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(ExtMeta mExtMeta) {
        this.feed.mExtMeta = mExtMeta;
    }

    @Override
    public ExtMeta get() {
        return this.feed.mExtMeta;
    }
}
