/*
 * Fixes ARouter's TypeWrapper to Feed, so the Feed type can be read from this class's signature at
 * runtime. It also keeps the autowired injector it was built with.
 */
package app.detail.comment;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog$$ARouter$$Autowired;

public class FeedCommentAutowiredWrapper extends TypeWrapper<Feed> {
    public final VideoCommentDialog$$ARouter$$Autowired autowired;

    public FeedCommentAutowiredWrapper(VideoCommentDialog$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
