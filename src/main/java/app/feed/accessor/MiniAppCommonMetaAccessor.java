/*
 * Binds the CommonMeta type to a MiniAppFeed's mCommonMeta field for reads and writes, alongside
 * the MiniAppWrapper it was created with.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.MiniAppFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of CommonMeta
 */
public class MiniAppCommonMetaAccessor extends Accessor<CommonMeta> {
    public final MiniAppWrapper provider;
    public final MiniAppFeed feed;

    public MiniAppCommonMetaAccessor(MiniAppWrapper provider,
            MiniAppFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    /**
     * Overwrites the field on the feed object itself; null is stored as given.
     */
    @Override
    public void set(CommonMeta commonMeta) {
        feed.mCommonMeta = commonMeta;
    }

}
