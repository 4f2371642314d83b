/*
 * Gives read and write access to the mCommonMeta field of one RankFeed on the live object passed
 * in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RankFeedCommonMetaAccessor
        extends Accessor<CommonMeta>
{   public final app.feed.accessor.RankFeedWrapper wrapper;
    public final RankFeed feed;

    public RankFeedCommonMetaAccessor(app.feed.accessor.RankFeedWrapper wrapper, RankFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // A null feed is accepted here, but it makes get and set throw NullPointerException.
        this.feed = acceptee;
    }

    @Override
    public CommonMeta get()
    {
        return this.feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value)
    {
        // The assignment is seen at once by every accessor bound to this feed.
        this.feed.mCommonMeta = value;
    }

}
