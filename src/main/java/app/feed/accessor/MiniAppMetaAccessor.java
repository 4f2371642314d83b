/*
 * Reads and writes the mMiniAppMeta field of one MiniAppFeed through an Accessor of MiniAppMeta,
 * so changes made through it show on the feed for all holders.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.MiniAppFeed;
import com.kuaishou.android.model.mix.MiniAppMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class MiniAppMetaAccessor extends Accessor<MiniAppMeta> {

    public final MiniAppWrapper wrapper;
    public final MiniAppFeed feed;

    public MiniAppMetaAccessor(MiniAppWrapper wrapper, MiniAppFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(MiniAppMeta mMiniAppMeta) {
        this.feed.mMiniAppMeta = mMiniAppMeta;
    }

    @Override
    public MiniAppMeta get() {
        return this.feed.mMiniAppMeta;
    }
}
