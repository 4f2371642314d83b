/*
 * Parcelable creator that rebuilds IMChatTargetData parcel wrappers. createFromParcel reads the
 * wrapped data with Parceler's read and a new IdentityCollection, then wraps the result again.
 */
package app.api.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.user.base.http.response.IMChatTargetResponse$IMChatTargetData$$Parcelable;

import org.parceler.IdentityCollection;

public final class IMChatTargetDataCreator implements Parcelable.Creator<IMChatTargetResponse$IMChatTargetData$$Parcelable> {
    @Override
    public IMChatTargetResponse$IMChatTargetData$$Parcelable createFromParcel(Parcel parcel) {
        // A fresh IdentityCollection per call scopes Parceler's identity tracking to this one
        // unparcelling.
        return new IMChatTargetResponse$IMChatTargetData$$Parcelable(IMChatTargetResponse$IMChatTargetData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public IMChatTargetResponse$IMChatTargetData$$Parcelable[] newArray(int size) {
        return new IMChatTargetResponse$IMChatTargetData$$Parcelable[size];
    }
}
