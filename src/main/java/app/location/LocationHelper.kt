/*
 * Requests fine location permission through PermissionHelper, and starts location updates from the
 * GPS and network providers, reporting back through caller callbacks. For each provider that is
 * enabled and has its permission granted, startLocationUpdates registers one listener. Both
 * listeners share one BooleanRef, so each provider's five-second timeout can see whether a
 * location arrived from either provider. A provider is skipped when its permission is not granted,
 * so the permission request has to succeed before updates can start. locationLiveData lives in the
 * object for the whole process and is handed out by getLocationLiveData.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import app.permission.PermissionHelper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LocationHelper {

    /**
     * getLocationLiveData returns this same instance, so every caller observes and can set one
     * shared value.
     */
    private var locationLiveData = MutableLiveData<Location>()

    fun getLocationLiveData(): MutableLiveData<Location> =  locationLiveData


    fun requestFineLocationPermission(
        context: Context,
        fragmentManager: FragmentManager,
        success: (Boolean, ArrayList<Boolean>) -> Unit = { _, _ -> },
        failure: (Boolean, ArrayList<Boolean>) -> Unit = { _, _ -> }
    ) {
        // A request is made only when the check returns PERMISSION_DENIED. When the permission is
        // already held, no dialog is shown and success is called with false and a single false
        // flag.
        if (PermissionHelper.checkPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {

            PermissionHelper.requestPermissionsIfNeeded(
                context,
                fragmentManager,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,),
                { _, grantResults, flag, isShowDialog ->
                    if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                        success(flag, isShowDialog)
                    } else {
                        failure(flag, isShowDialog)
                    }
                }
            )
        } else {
            success(false, arrayListOf(false))
        }
    }

    fun startLocationUpdates(
        context: Context,
        continuous: Boolean = false,
        success: () -> Unit = {},
        failure: () -> Unit = {}
    ) {

        // The safe cast leaves the manager null when the service is missing, and then neither
        // success nor failure is ever called.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        locationManager?.apply {

            // Shared with the listeners, which set it once a location arrives
            val hasGotLocation = Ref.BooleanRef()

            // GPS listener
            if (isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                val listener = OnceLocationListener(
                    found = hasGotLocation,
                    manager = locationManager,
                    onFound = success,
                    onResult = failure,
                    keepUpdates = continuous,
                    context = context
                )

                // Updates come at most once per 1000 ms, and only after a move of at least 100 m.
                requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000.toLong(),
                    100.toFloat(),
                    listener
                )

                // In continuous mode no timeout is scheduled, and the listener stays registered.
                if (continuous.not()) {

                    // Stop single-shot updates after 5 seconds
                    MainScope().launch {
                        // MainScope uses the main dispatcher, so removeUpdates and failure run on
                        // the main thread once the five seconds have passed.
                        delay(5000.toLong())
                        removeUpdates(listener)

                        // When the network provider is enabled, this check leaves failure to the
                        // network timeout below, so the two timeouts do not both report failure.
                        if (hasGotLocation.element.not() &&
                            isProviderEnabled(LocationManager.NETWORK_PROVIDER).not()
                        ) {
                            failure()
                        }

                    }

                }

            }

            // Network listener
            if (isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                val listener = LocationListener(
                    found = hasGotLocation,
                    manager = locationManager,
                    onFound = success,
                    onResult = failure,
                    keepUpdates = continuous,
                    context = context
                )

                requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000.toLong(),
                    100.toFloat(),
                    listener
                )

                if (continuous.not()) {

                    // Stop single-shot updates after 5 seconds
                    MainScope().launch {
                        delay(5000.toLong())
                        removeUpdates(listener)

                        // This reads the shared flag, so a fix from either provider within five
                        // seconds stops failure being called here.
                        if (hasGotLocation.element.not()) {
                            failure()
                        }

                    }

                }

            }

        }

    }
}
