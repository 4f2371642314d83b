/*
 * Holds the user agreement and privacy page URLs, each chosen once, on first use of the object, by
 * whether the build is lite.
 */
package app.common

object UrlConfig {

    val privacyUrl = if (ServerConfig.AppInfo.isLiteBuild()) "https://pages.example/doodle/JJAjlEFd.html" else "https://security.example/privacy"

    val userUrl = if (ServerConfig.AppInfo.isLiteBuild()) "https://pages.example/doodle/bcaoCStL.html" else "https://security.example/user"

}
