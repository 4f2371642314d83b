package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.CityHotSpotFeed$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Builds the parcelable wrapper from a parcel, using a new IdentityCollection instance for every read.
 */
public final class CityHotSpotFeedCreator implements Parcelable.Creator<CityHotSpotFeed$$Parcelable> {

	public CityHotSpotFeedCreator() {}

	@Override
	public CityHotSpotFeed$$Parcelable createFromParcel(Parcel parcel) {
		return new CityHotSpotFeed$$Parcelable(CityHotSpotFeed$$Parcelable.read(parcel, new IdentityCollection()));
	}

	@Override
	public CityHotSpotFeed$$Parcelable[] newArray(int size) {
		// Elements start as null.
		return new CityHotSpotFeed$$Parcelable[size];
	}
}
