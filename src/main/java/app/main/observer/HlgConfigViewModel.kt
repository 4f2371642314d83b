/*
 * Requests the app config through a caller-supplied suspend function and publishes the result as a
 * string in config, or a localized failure message in error when the request fails or crashes.
 */
package app.main.observer

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.GetConfigResp
import retrofit2.Response

class HlgConfigViewModel(application: Application) : AndroidViewModel(application) {
  val error = MutableLiveData<String>()
  val config = MutableLiveData<String>()
  /**
   * Must be set before requestConfig; while it is null, requestConfig does nothing.
   */
  var configRequester: (suspend (HashMap<String, String>?) -> Response<GetConfigResp>)? = null

  fun requestConfig(context: Context) {
    configRequester?.let {
      requestApi<GetConfigResp>(
          block = it,
          success = { response ->
            response.body()?.let {
              // The result is stored through toString; a response without a body changes neither
              // LiveData.
              config.value = it.result.toString()
            }
          },
          failure = {
            error.value = context.getString(R.string.i_request_config_request_failed)
          },
          crash = {
            error.value = context.getString(R.string.i_request_config_request_failed)
          }) {}
    }
  }
}
