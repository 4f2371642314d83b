/*
 * Location callback that flags a fix as found and keeps the best location in LocationHelper's
 * LiveData. Each accepted location triggers a report with permissionStatus 1. Unless keepUpdates
 * is set, the listener unregisters itself after its first callback.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.api.BaseApi
import kotlin.jvm.internal.Ref

class OnceLocationListener(
    private val found: Ref.BooleanRef,
    private val onFound: () -> Unit,
    private val context: Context,
    private val keepUpdates: Boolean,
    private val manager: LocationManager,
    private val onResult: () -> Unit
) : LocationListenerBase() {
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            // found is set before onFound runs, so onFound already sees true.
            found.element = true
            onFound.invoke()
        }
        // A null location is still compared, and isBetterLocation decides whether it replaces the
        // stored value.
        if (isBetterLocation(location, LocationHelper.getLocationLiveData().value)) {
            // Setting LiveData.value requires the main thread.
            LocationHelper.getLocationLiveData().value = location
            BaseApi.requestApi(block = {
                LocationApi
                    .getApi()
                    .reportLocation(mapOf("permissionStatus" to 1))
            }, context = context)
        }
        if (!keepUpdates) {
            // Removing itself here means one callback at most when keepUpdates is false.
            manager.removeUpdates(this)
        }
    }
}
