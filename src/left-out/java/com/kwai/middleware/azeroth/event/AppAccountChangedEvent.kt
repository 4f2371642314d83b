/*
 * Bus message announcing an app account change. It carries one of the companion type strings and
 * an account that may be null.
 */
package com.kwai.middleware.azeroth.event

import com.kwai.middleware.azeroth.AzerothAccount
import com.kwai.middleware.skywalker.bus.BaseMessageEvent

class AppAccountChangedEvent(val type: String, val account: AzerothAccount?) : BaseMessageEvent() {
    companion object {
        const val ON_LOGIN: String = "on_login"
        const val ON_LOGOUT: String = "on_logout"
        const val ON_SWITCH_ACCOUNT: String = "on_switch_account"
        const val ON_REFRESH_TOKEN: String = "on_refresh_token"
    }
}
