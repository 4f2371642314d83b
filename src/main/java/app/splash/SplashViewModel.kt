/*
 * Runs a splash-screen countdown and loads remote switch configuration. startTimer resets the
 * countdown LiveData to the given duration and lowers it by one each second in viewModelScope
 * until it reaches zero, so observers see every value. requestConfig calls the config API through
 * requestApi; when a body arrives, its result is parsed as JSON on the IO dispatcher and applied
 * to the app's config manager at low priority.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.HlgConfigApi
import app.api.requestApi
import com.google.gson.JsonParser
import com.kwai.sdk.switchconfig.ConfigPriority
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.main.GetConfigResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    val countdown = MutableLiveData(5)
    private var timerJob: Job? = null

    fun startTimer(duration: Int) {
        countdown.value = duration
        timerJob = viewModelScope.launch {
            // The current value is checked before each tick, so a duration of 5 gives five
            // one-second steps: 4, 3, 2, 1, 0, and then the loop stops.
            while (countdown.value!! > 0) {
                delay(1000)
                countdown.value = countdown.value!! - 1
            }
        }
    }

    fun requestConfig() {
        requestApi<GetConfigResp>(
            block = {
                HlgConfigApi.createService().getKswitchConfig()
            },
            success = { response ->
                response.body()?.let {
                    MainScope().launch {
                        withContext(Dispatchers.IO){
                            try {
                                // The result is turned into a string and parsed again, and
                                // asJsonObject throws if it is not a JSON object. The catch below
                                // prints that error and drops it, so no config is applied.
                                val jsonObject = JsonParser().parse(it.result.toString()).asJsonObject
                                MainAppLike.configManager.applyRemoteConfig(jsonObject, ConfigPriority.LOW)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        )
    }

}
