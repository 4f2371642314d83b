/*
 * Parcelable creator for RecommendUserFeed$$Parcelable, which decodes a parcel into the wrapped
 * model and allocates typed arrays for the framework.
 */
package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.RecommendUserFeed$$Parcelable;

import org.parceler.IdentityCollection;

public final class RecommendUserFeedParcelableCreator implements Parcelable.Creator<RecommendUserFeed$$Parcelable> {
    @Override
    public RecommendUserFeed$$Parcelable createFromParcel(Parcel parcel) {
        // Parceler's read gets a new IdentityCollection here, so shared references are tracked
        // only inside this one parcel.
        return new RecommendUserFeed$$Parcelable(RecommendUserFeed$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RecommendUserFeed$$Parcelable[] newArray(int size) {
        return new RecommendUserFeed$$Parcelable[size];
    }
}
