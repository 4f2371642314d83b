/*
 * Binds the mExtMeta field of a single PoisFeed to an Accessor of ExtMeta, with get and set going
 * straight to that field and no checks on the value.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.PoisFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PoisExtMetaAccessor extends Accessor<ExtMeta> {

    public final PoisFeedWrapper wrapper;
    public final PoisFeed feed;

    public PoisExtMetaAccessor(PoisFeedWrapper wrapper, PoisFeed feed) {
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
