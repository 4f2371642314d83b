/*
 * Parcelable creator that rebuilds a GroupLabel from a Parcel and allocates GroupLabel arrays of
 * the requested size.
 */
package group;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.imsdk.group.GroupLabel;

public final class GroupLabelCreator implements Parcelable.Creator<GroupLabel> {
    @Override
    public GroupLabel createFromParcel(Parcel in) {
        return new GroupLabel(in);
    }

    @Override
    public GroupLabel[] newArray(int size) {
        return new GroupLabel[size];
    }
}
