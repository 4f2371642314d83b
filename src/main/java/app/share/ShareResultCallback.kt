/*
 * Reports the outcome of a share to the user through toasts. On success it also dispatches a
 * ShareChangeAction to the app store, marking the host's current feed item as shared. On failure
 * it logs the throwable before showing the toast.
 */
package app.share

import android.graphics.Bitmap
import app.interaction.action.ShareChangeAction
import app.redux.AppStoreHolder
import app.util.ToastUtils2
import com.kwai.middleware.sharekit.interfaces.ShareCallback
import com.zensarel.hlg.MainAppLike
import com.velbeno.utility.R
import timber.log.Timber

class ShareResultCallback(
    private val host: ShareHost,
    private val bitmap: Bitmap?
) : ShareCallback {
    override fun onStart() {
    }

    override fun onSuccess() {
        ToastUtils2.showToast(MainAppLike.appContext, MainAppLike.appContext.getString(R.string.share_success))
        // The feed is read from host when the callback fires, not when the callback is
        // constructed.
        AppStoreHolder.store.dispatch(ShareChangeAction(host.getFeed().itemId, true))
    }

    override fun onFailed(throwable: Throwable) {
        Timber.e(throwable)
        ToastUtils2.showToast(MainAppLike.appContext, MainAppLike.appContext.getString(R.string.share_failed))
    }

    override fun onCanceled() {
        ToastUtils2.showToast(MainAppLike.appContext, MainAppLike.appContext.getString(R.string.share_canceled))
    }
}
