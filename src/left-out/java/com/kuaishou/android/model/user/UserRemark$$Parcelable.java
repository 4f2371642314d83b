/*
 * Copies a UserRemark into and out of an Android Parcel with Parceler's identity scheme. write
 * emits an id, then the phone contact, the nested contact name and the nickname, and read takes
 * them back in the same order. An object seen before is written and read as an id alone, so shared
 * instances are still shared after the trip.
 */
package com.kuaishou.android.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import g.app.common.model.user.UserRemarkCreator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UserRemark$$Parcelable
  implements Parcelable, ParcelWrapper<UserRemark>
{
  public static final Parcelable.Creator<UserRemark$$Parcelable> CREATOR = new UserRemarkCreator();
  public UserRemark userRemark$$0;
  
  public UserRemark$$Parcelable(UserRemark paramUserRemark)
  {
    this.userRemark$$0 = paramUserRemark;
  }
  
  public static UserRemark read(Parcel paramParcel, IdentityCollection paramIdentityCollection)
  {
    int i = paramParcel.readInt();
    if (paramIdentityCollection.containsKey(i))
    {
      if (paramIdentityCollection.isReserved(i)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserRemark)paramIdentityCollection.get(i);
    }
    UserRemark localUserRemark = new UserRemark();
    // register the instance under a reserved id before its fields are read
    int j = paramIdentityCollection.reserve();
    paramIdentityCollection.put(j, localUserRemark);
    localUserRemark.mPhoneContact = paramParcel.readString();
    // The nested QUserContactName uses the same IdentityCollection, so a contact name shared with
    // other objects in the parcel is restored as one instance. It must sit between the two strings
    // to match write.
    localUserRemark.mContactName = QUserContactName$$Parcelable.read(paramParcel, paramIdentityCollection);
    localUserRemark.mQQNickName = paramParcel.readString();
    paramIdentityCollection.put(i, localUserRemark);
    return localUserRemark;
  }
  
  public static void write(UserRemark paramUserRemark, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityCollection)
  {
    int i = paramIdentityCollection.getKey(paramUserRemark);
    if (i != -1)
    {
      paramParcel.writeInt(i);
      return;
    }
    paramParcel.writeInt(paramIdentityCollection.put(paramUserRemark));
    paramParcel.writeString(paramUserRemark.mPhoneContact);
    // Passes the collection on so that the nested write emits only an id for a contact name that
    // has already been written.
    QUserContactName$$Parcelable.write(paramUserRemark.mContactName, paramParcel, paramInt, paramIdentityCollection);
    paramParcel.writeString(paramUserRemark.mQQNickName);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public UserRemark getParcel()
  {
    return this.userRemark$$0;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    write(this.userRemark$$0, paramParcel, paramInt, new IdentityCollection());
  }
}
