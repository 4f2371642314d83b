/*
 * Gives direct get and set access to a PhotoMeta's mSurveyMeta through an Accessor<SurveyMeta>,
 * which ProfileUpdater registers under the SurveyMeta type.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.SurveyMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SurveyMetaAccessor2 extends Accessor<SurveyMeta> {
    public final ProfileUpdater owner;
    public final PhotoMeta meta;
    public SurveyMetaAccessor2(ProfileUpdater profileupdater, PhotoMeta photometa) {
        owner = profileupdater;
        meta = photometa;
    }

    @Override
    public void set(SurveyMeta surveymeta) {
        // Overwrites the field in place, and a null argument clears it.
        meta.mSurveyMeta = surveymeta;
    }

    @Override
    public SurveyMeta get() {
        return meta.mSurveyMeta;
    }
}
