/*
 * Builds a new map of HLG-* request headers on each call, mixing fixed app version strings, device
 * data from Build, and the latitude and longitude read from the RetrofitManager config at call
 * time.
 */
package app.util

import android.os.Build
import app.common.ServerConfig
import com.zensarel.hlg.MainAppLike
import com.velbeno.retrofit.RetrofitManager
import java.util.HashMap

object RequestHeaders {

    fun buildHeaders(): HashMap<String, String> {
        val initConfig = RetrofitManager.getInstance().initConfig
        val map = hashMapOf<String, String>()
        map["HLG-VERSION-NAME"] = "3.6.3.3060300"
        map["HLG-VERSION-CODE"] = "3060300"
        map["HLG-OS-VERSION"] = Build.VERSION.SDK_INT.toString()
        map["HLG-PLATFORM"] = "Android"
        map["HLG-DEVICE-MODEL"] = Build.MODEL
        map["HLG-DEVICE-BRAND"] = Build.BRAND
        map["HLG-LAT"] = initConfig.latitude
        map["HLG-LON"] = initConfig.longitude
        // The debug flag is sent as the text "true" or "false".
        map["HLG-DEBUG-ENABLE"] = ServerConfig.AppInfo.isDebugInfoEnabled(MainAppLike.getContext()).toString()
        return map
    }

}
