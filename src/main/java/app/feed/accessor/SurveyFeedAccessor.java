/*
 * Returns the SurveyFeed itself through an Accessor; get gives back the constructor's instance,
 * and set is not overridden here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SurveyFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SurveyFeedAccessor extends Accessor<SurveyFeed> {

    public final SurveyWrapper wrapper;
    public final SurveyFeed feed;

    public SurveyFeedAccessor(SurveyWrapper wrapper, SurveyFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public SurveyFeed get() {
        return this.feed;
    }
}
