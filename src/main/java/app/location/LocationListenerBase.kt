package app.location

import android.location.Location
import android.os.Bundle

/**
 * Base of the app's location listeners: the provider callbacks they don't need are no-ops, and
 * isBetterLocation tells whether a new fix should replace the one kept so far.
 */
abstract class LocationListenerBase : android.location.LocationListener {

    abstract override fun onLocationChanged(location: Location?)

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    /**
     * A fix is better when there is none yet, when it is much newer (over two minutes), or when
     * it is not much older and at least as accurate (a newer fix from the same provider may also
     * be a little less accurate). No fix is never better.
     */
    fun isBetterLocation(location: Location?, currentBest: Location?): Boolean {
        if (location == null) {
            return false
        }
        if (currentBest == null) {
            return true
        }
        val timeDelta = location.time - currentBest.time
        if (timeDelta > TWO_MINUTES) {
            return true
        }
        if (timeDelta < -TWO_MINUTES) {
            return false
        }
        val isNewer = timeDelta > 0
        val accuracyDelta = location.accuracy - currentBest.accuracy
        val isMoreAccurate = accuracyDelta < 0
        val isLessAccurate = accuracyDelta > 0
        val isSignificantlyLessAccurate = accuracyDelta > 200
        val isFromSameProvider = location.provider == currentBest.provider
        return when {
            isMoreAccurate -> true
            isNewer && !isLessAccurate -> true
            isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
            else -> false
        }
    }

    companion object {
        private const val TWO_MINUTES = 2 * 60 * 1000L
    }
}
