package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SurveyMeta$$Parcelable;

import t.g.a_2;

public final class SurveyMetaParcelCreator implements Parcelable.Creator<SurveyMeta$$Parcelable> {

    @Override
    public SurveyMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SurveyMeta and wraps it again; each read gets its own new a_2.
        return new SurveyMeta$$Parcelable(SurveyMeta$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public SurveyMeta$$Parcelable[] newArray(int size) {
        return new SurveyMeta$$Parcelable[size];
    }
}
