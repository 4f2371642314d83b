/*
 * Wraps one LiveStreamFeed so its recommended cover crop window can be fetched or replaced through
 * the Accessor interface, with get and set both acting on the same field of that feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamCoverPicAccessor extends Accessor<CoverPicRecommendedCropWindow> {
    public final LiveStreamFeed feed;
    public final LiveStreamProvider holder;

    public LiveStreamCoverPicAccessor(LiveStreamProvider holder, LiveStreamFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public CoverPicRecommendedCropWindow get() {
        return this.feed.mCoverPicRecommendedCropWindow;
    }

    @Override
    public void set(CoverPicRecommendedCropWindow mCoverPicRecommendedCropWindow) {
        // Any value, including null, is stored unchanged.
        this.feed.mCoverPicRecommendedCropWindow = mCoverPicRecommendedCropWindow;
    }
}
