/*
 * Rebuilds IMChatTargetRequest$$Parcelable wrappers from an android.os.Parcel and allocates arrays
 * of them, as the Parcelable.Creator contract requires.
 */
package user.chat.target.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.user.base.chat.target.bean.IMChatTargetRequest$$Parcelable;
import org.parceler.IdentityCollection;

public final class IMChatTargetRequestCreator implements Parcelable.Creator<IMChatTargetRequest$$Parcelable> {
    @Override
    public IMChatTargetRequest$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection is made on every call, so object identities recorded during one
        // read are never shared with any other read.
        return new IMChatTargetRequest$$Parcelable(IMChatTargetRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public IMChatTargetRequest$$Parcelable[] newArray(int size) {
        // Every slot of the returned array starts as null, and a negative size throws
        // NegativeArraySizeException.
        return new IMChatTargetRequest$$Parcelable[size];
    }
}
