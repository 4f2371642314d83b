/*
 * Picks the quick-login keys for the three carriers, choosing the lite variant when
 * ServerConfig.appInfo.isLiteBuild is true. Each key is computed once, when the object first
 * initializes.
 */
package app.signature

import app.common.ServerConfig

object QuickLoginConfig {
    val cmccQuickLoginKey =
        if (!ServerConfig.appInfo.isLiteBuild) {
            "hlg_cmcc_quicklogin_android"
        } else {
            "hlg_lite_cmcc_quicklogin_android"
        }
    val cuccQuickLoginKey =
        if (!ServerConfig.appInfo.isLiteBuild) {
            "hlg_cucc_quicklogin_android"
        } else {
            "hlg_lite_cucc_quicklogin_android"
        }
    val ctccQuickLoginKey =
        if (!ServerConfig.appInfo.isLiteBuild) {
            "hlg_ctcc_quicklogin"
        } else {
            "hlg_lite_ctcc_quicklogin"
        }
}
