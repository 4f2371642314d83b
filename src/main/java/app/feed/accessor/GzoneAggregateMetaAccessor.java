/*
 * Reads and replaces the mGzoneAggregateMeta field of one GzoneAggregateFeed through the Accessor
 * interface, so code holding the accessor changes that field on the live feed without touching the
 * feed type.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.GzoneAggregateFeed;
import com.kuaishou.android.model.mix.GzoneAggregateMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class GzoneAggregateMetaAccessor extends Accessor<GzoneAggregateMeta> {

    public final GzoneAggregateWrapper wrapper;
    public final GzoneAggregateFeed feed;

    public GzoneAggregateMetaAccessor(GzoneAggregateWrapper wrapper, GzoneAggregateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(GzoneAggregateMeta mGzoneAggregateMeta) {
        this.feed.mGzoneAggregateMeta = mGzoneAggregateMeta;
    }

    @Override
    public GzoneAggregateMeta get() {
        return this.feed.mGzoneAggregateMeta;
    }
}
