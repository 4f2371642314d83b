/*
 * Supplies the networking library's RetrofitInitConfig with user, app, device and location values.
 * These are read on each call from UserManager, ServerConfig.appInfo, LocationHelper, Build and
 * the default Locale. It also creates CommonRetrofitParams for the shared request parameters and
 * SignatureComputer for request signing.
 */
package app.signature

import android.app.Application
import android.os.Build
import app.common.ServerConfig
import app.location.LocationHelper
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.velbeno.retrofit.RetrofitConfig
import com.velbeno.retrofit.RetrofitInitConfig
import com.velbeno.retrofit.RetrofitParams
import java.util.Locale

/**
 * 定义框架使用的一些工具
 */
class AppRetrofitInitConfig(private val application: Application) : RetrofitInitConfig {
    override fun getUserToken(): String? {
        // Returns null when no login info is held.
        return UserManager.loginInfoLiveData.value?.serviceToken
    }

    /**
     * The API and H5 service tokens are always empty strings.
     */
    override fun getUserApiServiceToken() = ""

    override fun getUserH5ServiceToken() = ""

    /**
     * The salt comes from UserManager.serviceToken, a different source from getUserToken's login
     * info.
     */
    override fun getUserTokenClientSalt() = UserManager.serviceToken

    override fun getUserID(): String = UserManager.userId

    override fun getCountryIso(): String = Locale.getDefault().country
    override fun getApp(): String = ServerConfig.appInfo.kpn()
    /**
     * The channel and the origin channel both read the same channel file.
     */
    override fun getChannel(): String = ServerConfig.appInfo.readChannelFile(application)
    override fun getAppGlobalId(): String = ""
    override fun getUserAgent() = ServerConfig.appInfo.productName
    /**
     * This yields a string such as "Manufacturer(Model)".
     */
    override fun getManufacturer() = Build.MANUFACTURER + "(" + Build.MODEL + ")"
    override fun getOriginChannel(): String = ServerConfig.appInfo.readChannelFile(application)
    override fun getDeviceID(): String = ServerConfig.appInfo.getDeviceId(getContext())

    /**
     * Android release 13 becomes "ANDROID_13".
     */
    override fun getRelease(): String = "ANDROID_" + Build.VERSION.RELEASE
    override fun getVersion(): String = "3.6.3.3060300"
    override fun getAppVersion(): String = "3.6.3.3060300"
    override fun isLogined(): Boolean = UserManager.isLogined()
    /**
     * Longitude and latitude fall back to "0" while the location LiveData has no value.
     */
    override fun getLongitude() = LocationHelper.getLocationLiveData().value?.longitude?.toString()?:"0"

    override fun getLatitude() = LocationHelper.getLocationLiveData().value?.latitude?.toString()?:"0"

    override fun getKpn() = ServerConfig.appInfo.kpn()

    override fun getAcceptLanguage(): String {
        return Locale.getDefault().language
    }

    override fun getClientKey(): String {
        return "YOUR_CLIENT_KEY"
    }

    /**
     * This delegates to the interface default, and so does getServerThrottlingV2ErrorCode.
     */
    override fun getApiStatusScServerThrottling(): Int {
        return super.getApiStatusScServerThrottling()
    }

    override fun getPatchVersion(): String {
        // The patch version is an empty string when MainAppLike has no instance or Tinker returns
        // null.
        return MainAppLike.getInstance()?.let {
            TinkerApplicationHelper.getCurrentVersion(it)
        }?:""
    }

    override fun getContext() = application

    override fun getServerThrottlingV2ErrorCode(): Int {
        return super.getServerThrottlingV2ErrorCode()
    }

    override fun createRetrofitConfigParams(): RetrofitParams {
        return CommonRetrofitParams()
    }

    override fun createRetrofitConfigSignature(): RetrofitConfig.Signature {
        return SignatureComputer()
    }
}
