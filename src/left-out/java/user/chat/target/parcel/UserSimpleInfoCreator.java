/*
 * Rebuilds UserSimpleInfo$$Parcelable wrappers from a Parcel through the static read method and
 * allocates typed arrays of them.
 */
package user.chat.target.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.user.base.chat.target.bean.UserSimpleInfo$$Parcelable;
import org.parceler.IdentityCollection;

public final class UserSimpleInfoCreator implements Parcelable.Creator<UserSimpleInfo$$Parcelable> {
    @Override
    public UserSimpleInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new UserSimpleInfo$$Parcelable(UserSimpleInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public UserSimpleInfo$$Parcelable[] newArray(int size) {
        return new UserSimpleInfo$$Parcelable[size];
    }
}
