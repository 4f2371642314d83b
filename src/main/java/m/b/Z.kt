package m.b

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx.coroutines' Dispatchers under the code's short names: b is IO, c is Main (callers query
 * the database under b and set LiveData values under c).
 */
object Z {
    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun c(): CoroutineDispatcher = Dispatchers.Main
}
