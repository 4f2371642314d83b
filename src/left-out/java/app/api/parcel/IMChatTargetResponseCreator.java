/*
 * Parcelable creator for IMChatTargetResponse wrappers that reads the response with Parceler and a
 * new IdentityCollection for each parcel.
 */
package app.api.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.user.base.http.response.IMChatTargetResponse$$Parcelable;

import org.parceler.IdentityCollection;

public final class IMChatTargetResponseCreator implements Parcelable.Creator<IMChatTargetResponse$$Parcelable> {
    @Override
    public IMChatTargetResponse$$Parcelable createFromParcel(Parcel parcel) {
        return new IMChatTargetResponse$$Parcelable(IMChatTargetResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public IMChatTargetResponse$$Parcelable[] newArray(int size) {
        // Every slot of the returned array starts as null, which is what
        // Parcelable.Creator.newArray expects.
        return new IMChatTargetResponse$$Parcelable[size];
    }
}
