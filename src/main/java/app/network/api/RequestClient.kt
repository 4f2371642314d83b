/*
 * Runs a suspend request block in a coroutine, executing the call on the IO dispatcher and passing
 * its result to callbacks on the Main dispatcher. The Retrofit instance must be assigned before
 * any API is created from it.
 */
package app.network.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit

object RequestClient {
    /**
     * Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofitInstance: Retrofit

    fun <T> requestApi(
        //传递的参数map
        map: HashMap<String, String?>? = null,
        //定义请求
        block: suspend HashMap<String, String?>?.() -> Response<T>,
        //指定scope
        scope: CoroutineScope = GlobalScope,
        //设置 网络请求成功的回调
        success: (Response<T>) -> Unit = {},
        //设置网络请求失败的回调
        failure: (Response<T>?) -> Unit = {},
        //设置网络请求发生异常的回调
        crash: (Throwable) -> Unit = {},
        //请求完成的时候 finally
        finally: (Response<T>?) -> Unit = {}
    ) {
        scope.launch {
            var response: Response<T>? = null
            try {
                withContext(Dispatchers.IO) {
                    //开启io线程 网络请求耗时操作需要在IO线程
                    response = block.invoke(map)
                }
                // A null response or a non-2xx status goes to failure; an exception thrown inside
                // success or failure is also caught and reaches crash.
                withContext(Dispatchers.Main) {
                    //Main线程处理返回结果
                    if (response != null && response!!.isSuccessful) success(response!!) else failure(response)
                }
            } catch (e: Throwable) {
                //捕获异常
                withContext(Dispatchers.Main) {
                    // If block throws, response stays null, so finally then receives null.
                    crash(e)
                }
            } finally {
                //最后执行
                withContext(Dispatchers.Main) {
                    finally(response)
                }
            }
        }
    }

}
