package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ScoreMark$$Parcelable;

import t.g.a_2;

public final class ScoreMarkParcelCreator implements Parcelable.Creator<ScoreMark$$Parcelable> {

    @Override
    public ScoreMark$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ScoreMark and wraps it again; each read gets its own new a_2.
        return new ScoreMark$$Parcelable(ScoreMark$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public ScoreMark$$Parcelable[] newArray(int size) {
        return new ScoreMark$$Parcelable[size];
    }
}
