/*
 * PayVideoMeta accessor over a VideoFeed; the field it reads and writes is mPayVideoModel,
 * directly on the feed supplied at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.paycourse.PayVideoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoPayVideoMetaAccessor extends Accessor<PayVideoMeta> {
    public final VideoFeedProvider wrapper;
    public final VideoFeed feed;
    public VideoPayVideoMetaAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(PayVideoMeta model) {
        feed.mPayVideoModel = model;
    }
    @Override
    public PayVideoMeta get() {
        return feed.mPayVideoModel;
    }
}
