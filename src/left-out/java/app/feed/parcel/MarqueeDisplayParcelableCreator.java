/*
 * Turns a Parcel back into a MarqueeDisplay$$Parcelable and creates empty arrays of that type, as
 * Android's Parcelable.Creator contract requires.
 */
package app.feed.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.merchant.MarqueeDisplay$$Parcelable;

import org.parceler.IdentityCollection;

public final class MarqueeDisplayParcelableCreator implements Parcelable.Creator<MarqueeDisplay$$Parcelable> {
    @Override
    public MarqueeDisplay$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection per call keeps reference tracking local to this read.
        return new MarqueeDisplay$$Parcelable(MarqueeDisplay$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MarqueeDisplay$$Parcelable[] newArray(int size) {
        return new MarqueeDisplay$$Parcelable[size];
    }
}
