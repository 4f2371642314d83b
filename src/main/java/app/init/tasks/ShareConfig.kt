/*
 * Deeplink client settings backed by an activity, which also serves as the context. The device ID
 * comes from ServerConfig and the app ID from the security library's OAID. Product and URI pattern
 * depend on whether this is the lite build, and the remaining getters keep the interface defaults.
 */
package app.init.tasks

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.ServerConfig
import com.kuaishou.android.security.KSecurity
import deeplink.client.DeeplinkConfig

class ShareConfig(private val activity: FragmentActivity) : DeeplinkConfig {

    override fun getContext(): Context {
        return activity
    }

    override fun getDeviceId(): String {
        return ServerConfig.AppInfo.getDeviceId(activity)
    }

    override fun getVersionName(): String {
        return super.getVersionName()
    }

    override fun isUploadEnabled(): Boolean {
        return super.isUploadEnabled()
    }

    override fun getHeight(): String {
        return super.getHeight()
    }

    override fun getAppName(): String {
        return super.getAppName()
    }

    override fun isTestMode(): Boolean {
        return super.isTestMode()
    }

    override fun getChannel(): String {
        return super.getChannel()
    }

    override fun getDeviceToken(): String {
        // Returns a regular expression that matches any URI using the lite or the regular scheme,
        // chosen by build type.
        return if(ServerConfig.AppInfo.isLiteBuild()) "^(beforelite)://.*$" else "^(beforeapp)://.*$"
    }

    override fun getProduct(): String {
        return if(ServerConfig.AppInfo.isLiteBuild()) "NEW_PRODUCT_HLG_LITE" else "NEW_PRODUCT_HLG"
    }

    override fun getAppId(): String {
        return KSecurity.getOAID()
    }

    override fun getWidth(): String {
        return super.getWidth()
    }

    override fun getBizType(): String {
        return "share"
    }
}
