/*
 * Supplies the application's device name when the IM SDK asks for a device identifier.
 */
package app.im.manager

import android.app.Application
import com.kwai.chat.sdk.utils.Supplier
import com.kwai.middleware.azeroth.utils.SystemUtils

class DeviceNameSupplier(val application: Application) : Supplier<String> {
    override fun get(): String {
        return SystemUtils.getDeviceName(application)
    }
}
