/*
 * Gives the Kanas SDK the latest location as extra config. It supplies no extra key-value pairs.
 */
package app.init.tasks

import app.location.LocationHelper
import app.service.bridge.model.ParamsProvider
import app.service.bridge.model.LocationConfig
import java.util.LinkedHashMap

class LocationInfoProvider : ParamsProvider {
    override fun getExtraConfig(): LocationConfig? {
        // Null until a location fix exists.
        val location = LocationHelper.getLocationLiveData().value ?: return null
        return LocationConfig().apply {
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    override fun getExtras(): Map<String, String> = LinkedHashMap()

}
