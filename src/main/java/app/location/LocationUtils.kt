/*
 * Decides whether a new fix should replace the current best one, judging age first and then
 * accuracy and provider.
 */
package app.location

import android.location.Location

private const val TWO_MINUTES = 2 * 60 * 1000L

fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
    if (location == null) {
        return false
    }

    if (currentBestLocation == null) {
        return true
    }

    val timeDelta = location.getTime() - currentBestLocation.getTime()
    // TWO_MINUTES is 120000 ms. A fix 3 minutes newer returns true whatever its accuracy.
    val isSignificantlyNewer = timeDelta > TWO_MINUTES
    val isSignificantlyOlder = timeDelta < -TWO_MINUTES
    val isNewer = timeDelta > 0L

    if (isSignificantlyNewer) {
        return true
    } else if (isSignificantlyOlder) {
        return false
    }

    // Accuracy is a radius, so a positive delta is worse. For example, 150 against 20 gives 130,
    // and a newer fix with that delta passes only from the same provider.
    val accuracyDelta = location.getAccuracy() - currentBestLocation.getAccuracy()
    val isLessAccurate = accuracyDelta > 0f
    val isMoreAccurate = accuracyDelta < 0f
    val isSignificantlyLessAccurate = accuracyDelta > 200f

    val sameProvider = location.getProvider() == currentBestLocation.getProvider()

    return isMoreAccurate ||
            isNewer && !isLessAccurate ||
            isNewer && !isSignificantlyLessAccurate && sameProvider
}
