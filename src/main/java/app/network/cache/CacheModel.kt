/*
 * Holds a Retrofit call, its cached OkHttp response and an atomic in-flight flag.
 */
package app.network.cache

import okhttp3.Response
import retrofit2.Call
import java.util.concurrent.atomic.AtomicBoolean

data class CacheModel<T>(
    val request: Call<T>,
    var response: Response? = null,
    val isRequesting: AtomicBoolean = AtomicBoolean(false),
)
