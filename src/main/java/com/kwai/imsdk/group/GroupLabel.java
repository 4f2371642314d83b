/*
 * Wraps a single group label id so it can be mapped by Gson, serialized by Java, or sent through
 * Android parcels.
 */
package com.kwai.imsdk.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import group.GroupLabelCreator;

import java.io.Serializable;

public class GroupLabel implements Serializable, Parcelable {
    public static final long serialVersionUID = -1896566458264823261L;

    public static final Parcelable.Creator<GroupLabel> CREATOR = new GroupLabelCreator();

    @SerializedName("id")
    public String mId;

    public GroupLabel(String id){
        mId = id;
    }

    public String getId(){
        return mId;
    }

    public GroupLabel(Parcel parcel) {
        // Reads exactly the one string that writeToParcel writes, so the two methods must change
        // together.
        mId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
