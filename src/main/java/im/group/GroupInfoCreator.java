/*
 * Parcelable creator that rebuilds KwaiGroupInfo from a Parcel through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package im.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

public final class GroupInfoCreator implements Parcelable.Creator<KwaiGroupInfo> {
    @Override
    public KwaiGroupInfo createFromParcel(Parcel source) {
        return new KwaiGroupInfo(source);
    }

    @Override
    public KwaiGroupInfo[] newArray(int size) {
        return new KwaiGroupInfo[size];
    }
}
