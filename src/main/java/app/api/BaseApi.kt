/*
 * Holds lazily built Retrofit clients that share one Moshi converter and a 30-second read timeout
 * but differ in base URL and OkHttp interceptor chain. It also provides a coroutine helper that
 * runs a request and routes the outcome to callbacks. requestApi runs the request block on the IO
 * dispatcher, then on Main calls success for a 2xx response or failure otherwise. A thrown error
 * goes to crash and, when the device is connected, to analytics. The finally callback runs last on
 * Main in every case.
 */
package app.api

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.common.NetworkUtil
import app.common.ServerConfig
import app.errorlog.data.ErrorData
import app.errorlog.data.ErrorDataManager
import app.json.MoshiHolder
import app.log.AppLogger
import app.signature.CommonRetrofitParams
import analytics.Tristana as AnalyticsLogger
import com.zensarel.hlg.MainAppLike
import com.velbeno.retrofit.interceptor.ParamsInterceptor
import g.N.api.interceptor.AuthHeaderInterceptor
import g.N.api.interceptor.ExpiredInterceptor
import g.N.api.interceptor.MetricsInterceptor
import g.N.api.interceptor.RetryInterceptor2
import g.N.api.interceptor.SignHeaderInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

object BaseApi {

    val baseUrl: String get() = ServerConfig.localServer?.let { "$it/" } ?: if (ServerConfig.isOnlineServerDisabled()) "https://test-api.shop.example/" else "https://api.shop.example/"

    /**
     * OkHttp runs application interceptors in the order they are added, so the retry interceptor
     * wraps metrics, common params, signing and expiry handling. SYNCHRONIZED ensures a single
     * instance even if first accessed from several threads.
     */
    val mainRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.getMoshi()))
            .client(
                OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(RetryInterceptor2())
                    .addInterceptor(MetricsInterceptor())
                    .addInterceptor(ParamsInterceptor(CommonRetrofitParams()))
                    .addInterceptor(SignHeaderInterceptor())
                    .addInterceptor(ExpiredInterceptor(MainAppLike.app))
                    .build()
            )
            .build()
    }

    /** The client the Api interfaces create themselves from. */
    val retrofitInstance get() = mainRetrofit

    /**
     * Has no interceptors, so its requests carry no common params, signature headers, retry or
     * expiry handling.
     */
    val plainRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.getMoshi()))
            .client(
                OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .build()
    }

    /**
     * Targets the report base URL and adds only the auth header interceptor.
     */
    val headerRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(ServerConfig.reportBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.getMoshi()))
            .client(
                OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(AuthHeaderInterceptor())
                    .build()
            )
            .build()
    }


    /**
     * Same interceptor chain as mainRetrofit, but rooted at ServerConfig.getIdBaseUrl().
     */
    val testRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(ServerConfig.getIdBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.getMoshi()))
            .client(
                OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(RetryInterceptor2())
                    .addInterceptor(MetricsInterceptor())
                    .addInterceptor(ParamsInterceptor(CommonRetrofitParams()))
                    .addInterceptor(SignHeaderInterceptor())
                    .addInterceptor(ExpiredInterceptor(MainAppLike.app))
                    .build()
            )
            .build()
    }
    
    /**
     * Timestamps the record with epoch millis and a local "yyyy.MM.dd_HH:mm:ss" string. It stores
     * the record only for a non-null msg, as fire-and-forget work on IO, so the caller never waits
     * for the insert.
     */
    private fun writeLog(msg: String?) {
        val formatter = SimpleDateFormat("yyyy.MM.dd_HH:mm:ss", Locale.getDefault())
        val c: Calendar = Calendar.getInstance()
        val instime = formatter.format(c.time)
        val data = ErrorData(System.currentTimeMillis(), instime, msg)
        msg?.let {
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    ErrorDataManager.insert(data)
                }
            }
        }

    }

    /**
     * Returns immediately; the work runs as a coroutine in scope, which defaults to a new
     * MainScope for each call.
     */
    fun <T> requestApi(
        requestParams: HashMap<String, String>? = null,
        block: suspend (HashMap<String, String>?) -> Response<T>,
        context:Context,
        scope: CoroutineScope = MainScope(),
        success: suspend (Response<T>) -> Unit = {},
        failure: suspend (Response<T>?) -> Unit = {},
        crash: suspend (Throwable) -> Unit = {},
        `finally`: suspend (Response<T>?) -> Unit = {},
    ) {
        // Declared outside the try so the finally branch can read it; it stays null when block
        // throws, so finally then receives null.
        var apiResponse: Response<T>? = null
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    apiResponse = block(requestParams)
                }
                withContext(Dispatchers.Main) {
                    // isSuccessful means an HTTP code from 200 to 299; any other code, e.g. 404,
                    // goes to failure. Exceptions thrown inside success or failure are also caught
                    // below and reach crash.
                    if (apiResponse?.isSuccessful == true) {
                        success(apiResponse!!)
                    } else {
                        failure(apiResponse)
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    crash(e)
                    //日志上报 仅测试包显示
                    if (ServerConfig.isTestChannel(context) && NetworkUtil.NetworkStatus.isConnected(context) && e !is UnknownHostException){
                        AppLogger.getLogger("HLG_REQUEST").log("此信息测试包才显示："+ Log.getStackTraceString(e))
                        writeLog(Log.getStackTraceString(e))
                        val toast = Toast.makeText(context, "程序异常，请前往高级实验室查看异常详情", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    // Runs on every channel under the same connectivity and host conditions,
                    // adding the stack trace under "error" to the collected analytics extras.
                    if (NetworkUtil.NetworkStatus.isConnected(context) && e !is UnknownHostException){
                        AnalyticsLogger.instance.apply {
                            val extras = collectExtras().apply {
                                this["error"] = Log.getStackTraceString(e)
                            }

                            sendLog("base_api_error", extras, context)
                        }
                    }

                }
            } finally {
                // Runs after success, failure or crash alike.
                withContext(Dispatchers.Main) {
                    `finally`(apiResponse)
                }
            }
        }
    }

}
