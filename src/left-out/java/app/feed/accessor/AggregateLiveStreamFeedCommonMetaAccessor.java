/*
 * Gives read and write access to the mCommonMeta field of one AggregateLiveStreamFeed, and
 * AggregateLiveStreamFeedWrapper registers it under CommonMeta.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AggregateLiveStreamFeedCommonMetaAccessor
        extends Accessor<CommonMeta>
{   public final app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper;
    public final AggregateLiveStreamFeed feed;

    public AggregateLiveStreamFeedCommonMetaAccessor(app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper, AggregateLiveStreamFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is kept by reference with no null check, so a null feed only fails later, when
        // get or set runs.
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
        // Replaces the field on the shared feed, so later reads through any accessor bound to that
        // feed see the new value.
        this.feed.mCommonMeta = value;
    }

}
