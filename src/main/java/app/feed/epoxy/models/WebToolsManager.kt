package app.feed.epoxy.models

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Sends a logged-out user to sign in (/app/account/login); source tags the button that asked.
 */
object WebToolsManager {
    enum class LoginWay { LOGIN }

    fun turnToSecurityLogin(way: LoginWay, source: String) {
        ARouter.getInstance().build("/app/account/login")
            .withString("login_way", way.name)
            .withString("source", source)
            .navigation()
    }
}
