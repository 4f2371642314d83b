/*
 * Accessor over the mExtMeta field of one MiniAppFeed, registered by MiniAppWrapper under ExtMeta;
 * get and set work directly on that feed's field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.MiniAppFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class MiniAppExtMetaAccessor extends Accessor<ExtMeta> {

    public final MiniAppWrapper wrapper;
    public final MiniAppFeed feed;

    public MiniAppExtMetaAccessor(MiniAppWrapper wrapper, MiniAppFeed feed) {
        super();
        this.wrapper = wrapper;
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
