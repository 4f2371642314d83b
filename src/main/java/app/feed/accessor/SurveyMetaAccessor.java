/*
 * Reads and replaces the mSurveyMeta field of one SurveyFeed via an Accessor of SurveyMeta;
 * updates go to the live feed and show to every other accessor over it.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SurveyFeed;
import com.kuaishou.android.model.mix.SurveyMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SurveyMetaAccessor extends Accessor<SurveyMeta> {

    public final SurveyWrapper wrapper;
    public final SurveyFeed feed;

    public SurveyMetaAccessor(SurveyWrapper wrapper, SurveyFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(SurveyMeta mSurveyMeta) {
        this.feed.mSurveyMeta = mSurveyMeta;
    }

    @Override
    public SurveyMeta get() {
        return this.feed.mSurveyMeta;
    }
}
