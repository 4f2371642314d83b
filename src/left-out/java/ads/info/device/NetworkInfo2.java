/*
 * Collects the device IP and a network type code into a new NetworkInfo2, both read through helper
 * utilities on each call.
 */
package ads.info.device;

import ads.kit.core.util.DeviceUtils;
import ads.kit.core.util.NetworkUtils2;

import com.kwad.sdk.KsAdSDK;

public class NetworkInfo2 {

    public String ip;
    public int networkType;

    public static NetworkInfo2 getNetworkInfo() {
        NetworkInfo2 info = new NetworkInfo2();
        info.ip = DeviceUtils.getIp();
        info.networkType = NetworkUtils2.getNetworkType(KsAdSDK.c());
        return info;
    }


}
