/*
 * Bridges auth SDK results to the account screen: success forwards the response with its key to
 * the callback, while failure and cancel post a message to the view model.
 */
package app.setting.account

import android.app.Activity
import android.app.Application
import com.kwai.middleware.authcore.api.AuthListener
import com.kwai.middleware.authcore.api.BaseResponse

class AuthCallbackListener(
    private val viewModel: AccountViewModel,
    private val requestCode: Int,
    private val activity: Activity,
    private val source: String,
    private val callback: (String, BaseResponse) -> Unit,
    private val callbackKey: String,
) : AuthListener {
    override fun onSuccess(response: BaseResponse?) {
        // A null success response is dropped, so neither the callback nor a message fires.
        response?.let {
            callback.invoke(callbackKey, it)
        }
    }

    override fun onFailed(type: String?, code: Int, msg: String?) {
        viewModel.message.value = msg
    }

    override fun onCancel() {
        viewModel.message.value = viewModel.getApplication<Application>().getString(2131820940)
    }

}
