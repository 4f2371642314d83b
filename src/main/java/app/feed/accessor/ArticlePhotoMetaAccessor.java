/*
 * Reads and writes an ArticleFeed's mPhotoMeta through the PhotoMeta accessor interface, working
 * directly on the feed given at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ArticlePhotoMetaAccessor extends Accessor<PhotoMeta> {
    public final ArticleFeedRegistrar wrapper;
    public final ArticleFeed feed;
    public ArticlePhotoMetaAccessor(ArticleFeedRegistrar owner, ArticleFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(PhotoMeta model) {
        feed.mPhotoMeta = model;
    }
    @Override
    public PhotoMeta get() {
        return feed.mPhotoMeta;
    }
}
