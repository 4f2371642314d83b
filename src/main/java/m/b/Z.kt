package m.b

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx.coroutines' Dispatchers under the code's short names: b is Main, c is IO.
 */
object Z {
    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun c(): CoroutineDispatcher = Dispatchers.IO
}
