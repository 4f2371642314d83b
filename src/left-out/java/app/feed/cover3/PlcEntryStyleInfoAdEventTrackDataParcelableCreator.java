/*
 * Recreates PlcEntryStyleInfo$AdEventTrackData$$Parcelable from a Parcel for Android's Parcelable
 * machinery. It reads the model with the wrapper's static read method and wraps the result.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$AdEventTrackData$$Parcelable;

import org.parceler.IdentityCollection;

public final class PlcEntryStyleInfoAdEventTrackDataParcelableCreator implements Parcelable.Creator<PlcEntryStyleInfo$AdEventTrackData$$Parcelable> {
    @Override
    public PlcEntryStyleInfo$AdEventTrackData$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PlcEntryStyleInfo$AdEventTrackData$$Parcelable(PlcEntryStyleInfo$AdEventTrackData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlcEntryStyleInfo$AdEventTrackData$$Parcelable[] newArray(int i) {
        // Java leaves every slot null, and a negative size throws NegativeArraySizeException
        // before anything is returned.
        return new PlcEntryStyleInfo$AdEventTrackData$$Parcelable[i];
    }
}
