/*
 * Exposes mLogParam of one AggregateTemplateFeed as a LogParam accessor, reading and writing that
 * field directly on the feed given to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.mix.LogParam;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see AggregateTemplateFeed#mLogParam
 */
public class AggregateTemplateLogParamAccessor extends Accessor<LogParam> {
    public final AggregateTemplateFeedWrapper wrapper;
    public final AggregateTemplateFeed feed;

    public AggregateTemplateLogParamAccessor(AggregateTemplateFeedWrapper wrapper, AggregateTemplateFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(LogParam value) {
        // The write lands on the shared feed object, so the feed accessor bound beside this one
        // sees the change too.
        feed.mLogParam = value;
    }

    @Override
    public LogParam get() {
        return feed.mLogParam;
    }
}
