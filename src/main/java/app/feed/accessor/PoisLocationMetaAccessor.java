/*
 * Exposes the nested PoisFeed.LocationMeta held in mLocationMeta as an Accessor, so get and set
 * read or replace the location data on the one feed bound at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.PoisFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PoisLocationMetaAccessor extends Accessor<PoisFeed.LocationMeta> {

    public final PoisFeedWrapper wrapper;
    public final PoisFeed feed;

    public PoisLocationMetaAccessor(PoisFeedWrapper wrapper, PoisFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(PoisFeed.LocationMeta mLocationMeta) {
        this.feed.mLocationMeta = mLocationMeta;
    }

    @Override
    public PoisFeed.LocationMeta get() {
        return this.feed.mLocationMeta;
    }
}
