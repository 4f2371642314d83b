package app.api

import android.app.Service
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

//viewModel 的扩展
fun <T> AndroidViewModel.requestApi(
    map: HashMap<String, String>? = null,
    block: suspend (map: HashMap<String, String>?) -> Response<T>,
    success: suspend (response: Response<T>) -> Unit = {},
    failure: suspend (response: Response<T>) -> Unit = {},
    crash: suspend (response: Throwable) -> Unit = {},
    `finally`: suspend (response: Response<T>) -> Unit = {}
) = BaseApi.requestApi(
    requestParams = map,
    block = block,
    context = getApplication(),
    scope = viewModelScope,
    success = success,
    failure = { failure(it!!) },
    crash = crash,
    `finally` = { it?.let { response -> `finally`(response) } },
)

/**
 * Service 扩展
 */
fun <T> Service.requestApi(
    map: HashMap<String, String>? = null,
    scope: CoroutineScope,
    block: suspend (map: HashMap<String, String>?) -> Response<T>,
    success: suspend (response: Response<T>) -> Unit = {},
    failure: suspend (response: Response<T>) -> Unit = {},
    crash: suspend (response: Throwable) -> Unit = {},
    `finally`: suspend (response: Response<T>) -> Unit = {}
) = BaseApi.requestApi(
    requestParams = map,
    block = block,
    context = this,
    scope = scope,
    success = success,
    failure = { failure(it!!) },
    crash = crash,
    `finally` = { it?.let { response -> `finally`(response) } },
)
