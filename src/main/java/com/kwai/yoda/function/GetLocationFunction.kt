/*
 * Reads the passive provider's cached fix, so no new location request is started and the answer
 * comes back at once. Latitude and longitude go into the result.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.kwai.yoda.bridge.YodaException

/** system.getLocation: the device's last known location; an error without one or without the permission. */
class GetLocationFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val manager = mWebView.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val location: Location = try {
            // A missing location service, a missing permission (SecurityException) or no cached
            // fix each become null here, and the handler ends with error 125002 before any result
            // is built.
            manager?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        } catch (e: SecurityException) {
            null
        } ?: throw YodaException(125002, "no location")
        val result = Result()
        result.mResult = 1
        result.latitude = location.latitude
        result.longitude = location.longitude
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("latitude")
        var latitude: Double? = null
        @SerializedName("longitude")
        var longitude: Double? = null

    }
}
