/*
 * Rebuilds MediaManifest$$Parcelable wrappers from a Parcel through Parceler's generated read.
 * Each call uses a fresh IdentityCollection, so shared-reference tracking covers only that one
 * parcel.
 */
package player.parcel;

import com.kwai.framework.player.model.MediaManifest$$Parcelable;

import org.parceler.IdentityCollection;

public final class MediaManifestParcelCreator implements android.os.Parcelable.Creator<MediaManifest$$Parcelable> {
	@Override
	public MediaManifest$$Parcelable createFromParcel(android.os.Parcel parcel) {
		return new MediaManifest$$Parcelable(MediaManifest$$Parcelable.read(parcel, new IdentityCollection()));
	}

	@Override
	public MediaManifest$$Parcelable[] newArray(int size) {
		return new MediaManifest$$Parcelable[size];
	}
}
