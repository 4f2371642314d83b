package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SurveyMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class SurveyMetaParcelCreator implements Parcelable.Creator<SurveyMeta$$Parcelable> {

    @Override
    public SurveyMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SurveyMeta and wraps it again; each read gets its own new IdentityCollection.
        return new SurveyMeta$$Parcelable(SurveyMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SurveyMeta$$Parcelable[] newArray(int size) {
        return new SurveyMeta$$Parcelable[size];
    }
}
