/*
 * Parcelable creator that rebuilds KwaiGroupMember from a Parcel through its Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package im.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.imsdk.internal.entity.KwaiGroupMember;

public final class GroupMemberCreator implements Parcelable.Creator<KwaiGroupMember> {
    @Override
    public KwaiGroupMember createFromParcel(Parcel source) {
        return new KwaiGroupMember(source);
    }

    @Override
    public KwaiGroupMember[] newArray(int size) {
        return new KwaiGroupMember[size];
    }
}
