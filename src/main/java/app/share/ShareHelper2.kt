/*
 * Thin gate in front of ShareKitManager. share2 first checks that the target app is installed and
 * that the kit accepts the request for the platform. It shows a toast for whichever check fails
 * and then calls onFailed, or passes the share to the kit.
 */
package app.share

import androidx.fragment.app.FragmentActivity
import app.util.ToastUtils2
import com.kwai.middleware.sharekit.ShareKitManager
import com.kwai.middleware.sharekit.interfaces.ShareCallback
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R

class ShareHelper2 {

    companion object {

        /**
         * The getter always returns true, so the install check in isShareAvailable always runs.
         */
        val isEnabled: Boolean
            get() = true
    }

    /**
     * The share outcome as the share menus read it. The ShareCallback calls map onto it: success
     * gives onShareResult(true), a failure or a cancel gives onShareResult(false).
     */
    interface ShareResultCallback2 : ShareCallback {
        fun onShareResult(success: Boolean)
        fun onShareConfigError()
        fun onShowPlatformNotSupport()

        override fun onStart() {}

        override fun onSuccess() = onShareResult(true)

        override fun onFailed(throwable: Throwable) = onShareResult(false)

        override fun onCanceled() = onShareResult(false)
    }


    fun share2(
        request: ShareRequest,
        context: FragmentActivity,
        platform: Int,
        shareResultBack: ShareCallback
    ) {
        if (isShareAvailable(platform, request)) {
            ShareKitManager.get().share(context, platform, request, shareResultBack)
        } else {
            // When this runs, isShareAvailable has already shown a toast, so the user sees a toast
            // as well as the failure callback.
            shareResultBack.onFailed(Throwable("not install"))
        }
    }

    /**
     * The install check runs before shareEnable. Platform 3 gets the share_wx_toast text and every
     * other missing platform gets share_qq_toast.
     */
    fun isShareAvailable(platform: Int, request: ShareRequest): Boolean {
        if (isEnabled && !ShareKitManager.get().isAppInstalled(platform)) {
            if (platform == 3)
                ToastUtils2.showToast(
                    MainAppLike.getAppContext(),
                    MainAppLike.getAppContext().getString(R.string.share_wx_toast)
                )
            else
                ToastUtils2.showToast(
                    MainAppLike.getAppContext(),
                    MainAppLike.getAppContext().getString(R.string.share_qq_toast)
                )
            return false
        }
        if (!ShareKitManager.get().shareEnable(platform, request)) {
            ToastUtils2.showToast(
                MainAppLike.getAppContext(),
                MainAppLike.getAppContext().getString(R.string.share_fail)
            )
            return false
        }
        return true
    }
}
