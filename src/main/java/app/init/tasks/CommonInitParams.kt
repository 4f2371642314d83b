/*
 * Supplies Azeroth's common parameters. Login state and passport tokens come from UserManager, app
 * and device identity from ServerConfig, and coordinates from LocationHelper. Every getter reads
 * its source at call time, so the values follow later logins and location updates.
 */
package app.init.tasks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.ServerConfig
import app.location.LocationHelper
import com.kwai.middleware.azeroth.configs.DefaultInitCommonParams
import com.zensarel.hlg.base.UserManager

class CommonInitParams(private val environment: AzerothInitParams) : DefaultInitCommonParams() {
    override fun isLogined(): Boolean = UserManager.isLogined

    override fun getUserId(): String = UserManager.userId

    /**
     * A fixed passport service ID, the same for every user.
     */
    override fun getPassportServiceID(): String = "hlg.api"

    override fun getPassportServiceToken(): String? = UserManager.serviceToken

    override fun getPassportServiceSecurity(): String? = UserManager.security

    override fun getPassportPassToken(): String? = UserManager.passToken

    override fun getContext(): Application =
        environment.application

    override fun isTestMode(): Boolean =
        ServerConfig.AppInfo.isTestMode

    override fun getDeviceId(): String = ServerConfig.AppInfo.getDeviceId(environment.application)

    /**
     * Empty string while the channel LiveData holds no value.
     */
    override fun getGlobalId(): String = ServerConfig.AppInfo.getChannelData().value ?: ""

    override fun getProductName(): String = ServerConfig.AppInfo.productName

    override fun getChannel(): String = ServerConfig.AppInfo.readChannelFile(environment.application)

    override fun createIntentWithAnyUri(
        activity: Context?,
        uri: Uri?,
        newTask: Boolean,
        isSdk: Boolean
    ): Intent? {
        // No intent is built for any URI, whatever the flags.
        return null
    }

    override fun getLatitude(): Double {
        // Falls back to the superclass value until a location fix exists. Longitude follows the
        // same rule.
        return LocationHelper.getLocationLiveData().value?.latitude ?: super.getLatitude()
    }

    override fun getLongitude(): Double {
        return LocationHelper.getLocationLiveData().value?.longitude ?: super.getLongitude()
    }

}
