package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$AdEventTrackData$$Parcelable;

import t.g.a_2;

/**
 * Rebuilds a PlcEntryStyleInfo$AdEventTrackData$$Parcelable from a Parcel.
 */
public final class PlcEntryStyleInfoAdEventTrackDataParcelableCreator implements Parcelable.Creator<PlcEntryStyleInfo$AdEventTrackData$$Parcelable> {
    @Override
    public PlcEntryStyleInfo$AdEventTrackData$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new a_2, so nothing held by it carries over between reads.
        return new PlcEntryStyleInfo$AdEventTrackData$$Parcelable(PlcEntryStyleInfo$AdEventTrackData$$Parcelable.read(parcel, new a_2()));
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    @Override
    public PlcEntryStyleInfo$AdEventTrackData$$Parcelable[] newArray(int i) {
        return new PlcEntryStyleInfo$AdEventTrackData$$Parcelable[i];
    }
}
