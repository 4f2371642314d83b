/*
 * Exposes mExtMeta of one InputTagsFeed as an ExtMeta accessor; set and get work directly on that
 * field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InputTagsFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.InputTagsFeed#mExtMeta
 */
public class InputTagsExtMetaAccessor extends Accessor<ExtMeta> {
    public final InputTagsFeedWrapper wrapper;
    public final InputTagsFeed feed;

    public InputTagsExtMetaAccessor(InputTagsFeedWrapper wrapper, InputTagsFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(ExtMeta value) {
        feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get() {
        // Returns the field's current value on each call, null included.
        return feed.mExtMeta;
    }
}
