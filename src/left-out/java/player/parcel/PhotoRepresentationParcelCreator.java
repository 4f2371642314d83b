/*
 * Recreates PhotoRepresentation$$Parcelable objects from a Parcel by calling the generated static
 * read with a new IdentityCollection and wrapping the result. newArray allocates the requested
 * size with every slot null.
 */
package player.parcel;

import com.kwai.framework.player.model.PhotoRepresentation$$Parcelable;

import org.parceler.IdentityCollection;

public final class PhotoRepresentationParcelCreator implements android.os.Parcelable.Creator<PhotoRepresentation$$Parcelable> {
	@Override
	public PhotoRepresentation$$Parcelable createFromParcel(android.os.Parcel parcel) {
		return new PhotoRepresentation$$Parcelable(PhotoRepresentation$$Parcelable.read(parcel, new IdentityCollection()));
	}

	@Override
	public PhotoRepresentation$$Parcelable[] newArray(int size) {
		return new PhotoRepresentation$$Parcelable[size];
	}
}
