/*
 * Gives an Accessor over the mExtMeta field of one GzoneAggregateFeed; get and set act on that
 * field of the feed captured at construction, which GzoneAggregateWrapper registers under ExtMeta.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.GzoneAggregateFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class GzoneExtMetaAccessor extends Accessor<ExtMeta> {

    public final GzoneAggregateWrapper wrapper;
    public final GzoneAggregateFeed feed;

    public GzoneExtMetaAccessor(GzoneAggregateWrapper wrapper, GzoneAggregateFeed feed) {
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
