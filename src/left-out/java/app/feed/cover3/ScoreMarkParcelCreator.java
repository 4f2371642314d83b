package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ScoreMark$$Parcelable;

import org.parceler.IdentityCollection;

public final class ScoreMarkParcelCreator implements Parcelable.Creator<ScoreMark$$Parcelable> {

    @Override
    public ScoreMark$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ScoreMark and wraps it again; each read gets its own new IdentityCollection.
        return new ScoreMark$$Parcelable(ScoreMark$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ScoreMark$$Parcelable[] newArray(int size) {
        return new ScoreMark$$Parcelable[size];
    }
}
