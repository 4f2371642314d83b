package core.hlg.base.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs request on the IO dispatcher inside scope and hands its result to onSuccess on the main
 * thread. A thrown exception, or a retrofit Response that is not successful, goes to onError
 * instead.
 */
fun <T> requestApi(
    scope: CoroutineScope,
    request: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    scope.launch {
        val result = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { onError(e) }
            return@launch
        }
        withContext(Dispatchers.Main) {
            if (result is Response<*> && !result.isSuccessful) {
                onError(HttpException(result))
            } else {
                onSuccess(result)
            }
        }
    }
}
