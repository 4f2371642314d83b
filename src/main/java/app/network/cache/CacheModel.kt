package app.network.cache

import okhttp3.Response as K
import retrofit2.Call as c_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The AtomicBoolean lets the requesting flag be flipped atomically across threads.
 */
data class CacheModel<T>(
    val request: c_2<T>,
    var response: K? = null,
    val isRequesting: AtomicBoolean = AtomicBoolean(false),
)
