/*
 * Android Parcelable creator for PhotoAdaptationSet$$Parcelable. Each createFromParcel reads the
 * model with its own new IdentityCollection and wraps it, and newArray returns an array whose
 * slots are all null.
 */
package player.parcel;

import com.kwai.framework.player.model.PhotoAdaptationSet$$Parcelable;

import org.parceler.IdentityCollection;

public final class PhotoAdaptationSetParcelCreator implements android.os.Parcelable.Creator<PhotoAdaptationSet$$Parcelable> {
	@Override
	public PhotoAdaptationSet$$Parcelable createFromParcel(android.os.Parcel parcel) {
		return new PhotoAdaptationSet$$Parcelable(PhotoAdaptationSet$$Parcelable.read(parcel, new IdentityCollection()));
	}

	@Override
	public PhotoAdaptationSet$$Parcelable[] newArray(int size) {
		return new PhotoAdaptationSet$$Parcelable[size];
	}
}
