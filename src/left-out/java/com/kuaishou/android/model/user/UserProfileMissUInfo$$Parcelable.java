/*
 * Copies a UserProfileMissUInfo into and out of an Android Parcel using Parceler's identity
 * scheme, in which each object is written once and later references carry only its id. write emits
 * the id, then three flags and the count, and read consumes them in exactly that order, so the two
 * methods must change together. writeToParcel starts each top-level write with a fresh
 * IdentityCollection.
 */
package com.kuaishou.android.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import g.app.common.model.user.MissUInfoCreator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UserProfileMissUInfo$$Parcelable
  implements Parcelable, ParcelWrapper<UserProfileMissUInfo>
{
  public static final Parcelable.Creator<UserProfileMissUInfo$$Parcelable> CREATOR = new MissUInfoCreator();
  public UserProfileMissUInfo userProfileMissUInfo$$0;
  
  public UserProfileMissUInfo$$Parcelable(UserProfileMissUInfo paramUserProfileMissUInfo)
  {
    this.userProfileMissUInfo$$0 = paramUserProfileMissUInfo;
  }
  
  /**
   * Reads the id first. A known id returns the object already built, while a known id that is
   * still reserved means the object is being referred to while it is still under construction,
   * which raises an error.
   */
  public static UserProfileMissUInfo read(Parcel paramParcel, IdentityCollection paramIdentityCollection)
  {
    int i = paramParcel.readInt();
    if (paramIdentityCollection.containsKey(i))
    {
      if (paramIdentityCollection.isReserved(i)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserProfileMissUInfo)paramIdentityCollection.get(i);
    }
    UserProfileMissUInfo localUserProfileMissUInfo = new UserProfileMissUInfo();
    // register the instance under a reserved id before its fields are read
    int j = paramIdentityCollection.reserve();
    paramIdentityCollection.put(j, localUserProfileMissUInfo);
    // Booleans travel as ints, and only 1 reads as true, so a stored 2 would read as false.
    localUserProfileMissUInfo.mShowMissYouButton = paramParcel.readInt() == 1;
    localUserProfileMissUInfo.mShowAlreadyMissUStatus = paramParcel.readInt() == 1;
    localUserProfileMissUInfo.mShowBubble = paramParcel.readInt() == 1;
    localUserProfileMissUInfo.mMissUCount = paramParcel.readInt();
    // Registers the finished object under the parcel's id so that later occurrences of the same id
    // resolve to it.
    paramIdentityCollection.put(i, localUserProfileMissUInfo);
    return localUserProfileMissUInfo;
  }
  
  public static void write(UserProfileMissUInfo paramUserProfileMissUInfo, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityCollection)
  {
    paramInt = paramIdentityCollection.getKey(paramUserProfileMissUInfo);
    // getKey returns -1 when this object has not yet been written with this collection; otherwise
    // only its id goes out.
    if (paramInt != -1)
    {
      paramParcel.writeInt(paramInt);
      return;
    }
    paramParcel.writeInt(paramIdentityCollection.put(paramUserProfileMissUInfo));
    paramParcel.writeInt(paramUserProfileMissUInfo.mShowMissYouButton ? 1 : 0);
    paramParcel.writeInt(paramUserProfileMissUInfo.mShowAlreadyMissUStatus ? 1 : 0);
    paramParcel.writeInt(paramUserProfileMissUInfo.mShowBubble ? 1 : 0);
    paramParcel.writeInt(paramUserProfileMissUInfo.mMissUCount);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public UserProfileMissUInfo getParcel()
  {
    return this.userProfileMissUInfo$$0;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    write(this.userProfileMissUInfo$$0, paramParcel, paramInt, new IdentityCollection());
  }
}
