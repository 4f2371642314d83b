/*
 * Parcelable creator that rebuilds a CityInfo by handing the parcel to its constructor and
 * allocates CityInfo arrays of the requested size.
 */
package app.cityinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.cityinfo.CityInfo;

public final class CityInfoCreator implements Parcelable.Creator<CityInfo> {
  @Override
  public CityInfo createFromParcel(Parcel source) {
    return new CityInfo(source);
  }

  @Override
  public CityInfo[] newArray(int size) {
    return new CityInfo[size];
  }
}
