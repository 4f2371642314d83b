/*
 * Snapshots the current coordinates into a new LocationInfo2, reading them from the provider that
 * KsAdSDK.j() returns.
 */
package ads.info.device;

import ads.kit.core.api.LocationProvider;

import com.kwad.sdk.KsAdSDK;

public class LocationInfo2 {

    public double latitude;
    public double longitude;


    public static LocationInfo2 getLocation() {
        LocationInfo2 info = new LocationInfo2();
        LocationProvider locationProvider = KsAdSDK.j();
        // With no provider, both coordinates keep the default 0.0.
        if (locationProvider != null) {
            info.latitude = locationProvider.getLatitude();
            info.longitude = locationProvider.getLongitude();
        }
        return info;
    }
}
