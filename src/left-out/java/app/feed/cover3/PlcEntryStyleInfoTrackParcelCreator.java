package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$Track$$Parcelable;

import org.parceler.IdentityCollection;

public final class PlcEntryStyleInfoTrackParcelCreator implements Parcelable.Creator<PlcEntryStyleInfo$Track$$Parcelable> {

    @Override
    public PlcEntryStyleInfo$Track$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the Track model and wraps it again. Every call builds its own IdentityCollection instead of
        // reusing one.
        return new PlcEntryStyleInfo$Track$$Parcelable(PlcEntryStyleInfo$Track$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlcEntryStyleInfo$Track$$Parcelable[] newArray(int size) {
        return new PlcEntryStyleInfo$Track$$Parcelable[size];
    }
}
