package app.common

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import com.kwai.middleware.azeroth.utils.DeviceIDUtil
import com.kwai.plugin.dva.split.SplitAssetHelper
import com.zensarel.hlg.BuildConfig
import com.zensarel.hlg.MainAppLike

object ServerConfig {
    val packageTag = when (BuildConfig.FLAVOR) {
        "origin" -> "beforeapp"
        else -> ""
    }

    val appPlatform = when (BuildConfig.FLAVOR) {
        "origin" -> "hlg-android"
        else -> ""
    }

    val reportPlatform = when (BuildConfig.FLAVOR) {
        "origin" -> ""
        else -> ""
    }

    val deviceTypeName = when (BuildConfig.FLAVOR) {
        "origin" -> ""
        else -> ""
    }

    val channelData = MutableLiveData<String>("")
    /** The device fingerprint id (eGid) the security SDK answers; see SecurityInitTask. */
    private val eGid = MutableLiveData<String>()
    fun eGidLiveData(): MutableLiveData<String> = eGid

    var overrideHost: String = ""

    /**
     * The one server a run points every server set at (the stand-in backend, README): the JVM
     * system property hlg.server, e.g. http://127.0.0.1:8089/, without the trailing "/"; null when
     * unset, and then the test or online set below is used.
     */
    val localServer: String? get() = System.getProperty("hlg.server")?.takeIf { it.isNotBlank() }?.trimEnd('/')
    /** host:port of localServer, for clients that take a bare host (the Azeroth middlewares). */
    val localHost: String? get() = localServer?.substringAfter("://")

    var idBaseUrl = "https://id.service.example"
        get() = localServer ?: field
    var pushBaseUrl = "http://push.test.media.example"
        get() = localServer ?: field
    var reportBaseUrl = "http://report-pre.test.media.example"
        get() = localServer ?: field
    var ztBaseUrl = "https://zt.media.example"
        get() = localServer ?: field
    var gatewayBaseUrl = "https://is-gateway.corp.platform.example"
        get() = localServer ?: field
    var debugLevel = 0

    fun readChannelFile(context: Context): String {
        val inputStream = SplitAssetHelper.open(context.assets, "channel.mf")
        val bufferReader = inputStream.bufferedReader()
        return bufferReader.use { it.readLine() }
    }
    fun useTestServers() {
        idBaseUrl = "http://hlg.id.test.media.example"
        pushBaseUrl = "http://push.test.media.example"
        reportBaseUrl = "http://report-pre.test.media.example"
        ztBaseUrl = "http://zt.test.media.example"
        debugLevel = 11
        gatewayBaseUrl = "https://is-gateway-test.corp.platform.example"
        overrideHost = ""
        GlobalStore.store.putBoolean("ONLINE_SERVER", false) // 记录这个选项
    }

    fun useOnlineServers() {
        idBaseUrl = "https://id.service.example"
        pushBaseUrl = "http://push.media.example"
        reportBaseUrl = "https://report.m.zt.platform.example"
        ztBaseUrl = "https://zt.media.example"
        debugLevel = 0
        gatewayBaseUrl = "https://is-gateway.corp.platform.example"
        overrideHost = ""
        GlobalStore.store.putBoolean("ONLINE_SERVER", true) // 记录这个选项
    }

    fun isDebugInfoEnabled(context: Context): Boolean {
        return isTestChannel(context) && GlobalStore.store.getBoolean("HLG_DEBUG_INFO", true)
    }

    fun isTestChannel(context: Context): Boolean {
        var channel = readChannelFile(context)
        return channel == "TEST"
    }
    fun isOnlineServerDisabled(): Boolean {
        return !GlobalStore.store.getBoolean("ONLINE_SERVER", true) && isTestChannel(MainAppLike.getApplicationContext())
    }

    val isLiteBuild: Boolean get() = (BuildConfig.FLAVOR == "lite")
    val isOriginBuild: Boolean get() = (BuildConfig.FLAVOR == "origin")
    val testSuffix: String
        get() = if (isOriginBuild) "" else ""
    fun getDeviceId(context: Context): String {
        return DeviceIDUtil.getDeviceId(context)
    }

    fun buildCommentReportUrl(commentId: String): String {
        return reportBaseUrl + "/report/" + reportPlatform + "/comment?reportedObject=" + commentId
    }

    fun buildGroupCommentReportUrl(commentId: String): String {
        return reportBaseUrl + "/report/" + reportPlatform + "/groupComment?reportedObject=" + commentId
    }

    fun buildVideoReportUrl(itemId: String): String {
        return reportBaseUrl + "/report/" + reportPlatform + "/video?reportedObject=" + itemId
    }

    fun buildUserReportUrl(userId: String): String {
        return reportBaseUrl + "/report/" + reportPlatform + "/user?reportedObject=" + userId
    }

    // The same values under the other names the start tasks read them by.
    val INST get() = this
    @get:JvmName("appInfoAlias") val AppInfo get() = this
    val appInfo get() = this
    /** The test server set is in use when the online set was switched off (see useTestServers). */
    val useTestServer: Boolean get() = isOnlineServerDisabled()
    val isTestMode: Boolean get() = isOnlineServerDisabled()
    /** The server set in use, as the test-app settings hand it to Flutter. */
    fun environment(): String = if (isOnlineServerDisabled()) "test" else "online"
    val productName: String get() = appPlatform
    fun kpn(): String = appPlatform
    fun deviceId(context: Context): String = getDeviceId(context)
    fun isDebugBuild(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    @JvmName("liteBuild") fun isLiteBuild(): Boolean = isLiteBuild
    @JvmName("reportPlatformName") fun getReportPlatform(): String = reportPlatform
    @JvmName("deviceTypeNameOf") fun getDeviceTypeName(): String = deviceTypeName
    @JvmName("idBaseUrlOf") fun getIdBaseUrl(): String = idBaseUrl
    @JvmName("pushBaseUrlOf") fun getPushBaseUrl(): String = pushBaseUrl
    @JvmName("channelDataOf") fun getChannelData(): MutableLiveData<String> = channelData

    /** The client the IM link names: product/version, the Android release and the device model. */
    fun getUserAgent(context: Context): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "$appPlatform/$version (Android ${android.os.Build.VERSION.RELEASE}; ${getDeviceModel()})"
    }
    fun getDeviceModel(): String = android.os.Build.MODEL
    /** How often the IM link reconnects before it gives up; KwaiIMConfig's own default is 0. */
    fun getMaxRetry(): Int = 3
    /** The server set in use, as the feedback screen's open-API token check reads it. */
    val curEnvConfig get() = this
    /** The open-API app id of the server set in use; the test set has its own id, so a token is tied to its set. */
    fun getAppId(): String = if (isOnlineServerDisabled()) "YOUR_TEST_APP_ID" else "YOUR_APP_ID"

}
