package app.feed.accessor;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.RecommendUserListFeed$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds the parcelable wrapper from a parcel, using a new IdentityCollection instance for each read.
 */
public final class RecommendUserListFeedCreator implements Parcelable.Creator<RecommendUserListFeed$$Parcelable> {

	public RecommendUserListFeedCreator() {}

	@Override
	public RecommendUserListFeed$$Parcelable createFromParcel(Parcel parcel) {
		return new RecommendUserListFeed$$Parcelable(RecommendUserListFeed$$Parcelable.read(parcel, new IdentityCollection()));
	}

	@Override
	public RecommendUserListFeed$$Parcelable[] newArray(int size) {
		// Elements start as null, and size 0 gives an empty array.
		return new RecommendUserListFeed$$Parcelable[size];
	}
}
