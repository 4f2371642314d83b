package com.velbeno.plugin.tencent.map;

import android.location.Location;

import com.velbeno.gifshow.plugin.impl.map.MapLocation;

import app.location.LocationHelper;

/** The map plugin's location: the app's last location fix (LocationHelper), or null before one. */
public final class MapManager {

  private MapManager() {
  }

  public static MapLocation getLocation() {
    Location location = LocationHelper.INSTANCE.getLocationLiveData().getValue();
    return location == null ? null : new MapLocation(location.getLatitude(), location.getLongitude());
  }
}
