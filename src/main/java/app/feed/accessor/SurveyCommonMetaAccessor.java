/*
 * Exposes the mCommonMeta field of one SurveyFeed through an Accessor, with get and set working
 * directly on the feed captured at construction, so null is stored as given.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SurveyFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SurveyCommonMetaAccessor extends Accessor<CommonMeta> {

    public final SurveyWrapper wrapper;
    public final SurveyFeed feed;

    public SurveyCommonMetaAccessor(SurveyWrapper wrapper, SurveyFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return this.feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta mCommonMeta) {
        this.feed.mCommonMeta = mCommonMeta;
    }
}
