/*
 * Adds fixed client headers to every request: version name and code, SDK level, platform, device
 * model and brand, latitude and longitude, and the debug flag from ServerConfig. It then reads
 * three stored identifiers from GlobalStore and sends each one Base64-encoded under its own
 * header.
 */
package g.N.api.interceptor

import android.os.Build
import android.util.Base64
import app.common.GlobalStore as MmkvManager
import app.common.ServerConfig
import com.zensarel.hlg.MainAppLike
import com.velbeno.retrofit.RetrofitManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Api基本请求参数拦截器
 */
public class SignHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ksRetrofit = RetrofitManager.getInstance()
        val ksRetrofitConfig = ksRetrofit.initConfig
        val requestBuilder = chain.request().newBuilder()
        val originHttpUrl = chain.request().url
        requestBuilder.url(originHttpUrl.newBuilder().build())
        // Version name and code are fixed strings here, not read from the build.
        requestBuilder.header("HLG-VERSION-NAME", "3.6.3.3060300")
        requestBuilder.header("HLG-VERSION-CODE", "3060300")
        requestBuilder.header("HLG-OS-VERSION", "" + Build.VERSION.SDK_INT)
        requestBuilder.header("HLG-PLATFORM", "Android")
        requestBuilder.header("HLG-DEVICE-MODEL", Build.MODEL)
        requestBuilder.header("HLG-DEVICE-BRAND", Build.BRAND)
        // Latitude and longitude come from the RetrofitManager singleton's initConfig, read again
        // on each request.
        requestBuilder.header("HLG-LAT", ksRetrofitConfig.latitude)
        requestBuilder.header("HLG-LON", ksRetrofitConfig.longitude)
        requestBuilder.header("HLG-DEBUG-ENABLE", ServerConfig.isDebugInfoEnabled(MainAppLike.app).toString())

        val store = MmkvManager.store
        var oaid: String = store.getString("OAID_KEY", "") ?: ""
        // NO_WRAP keeps the Base64 output on one line with no trailing newline, which a header
        // value cannot contain. The elvis fallback turns a null stored value into an empty string
        // before encoding.
        requestBuilder.header("hbuslg-4", Base64.encodeToString(oaid.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        )
        val imei: String = store.getString("IMEI", "") ?: ""
        requestBuilder.header("hbuslg-2", Base64.encodeToString(imei.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        )
        val imeiList: String =
            store.getString("IMEI_LIST", "") ?: ""
        requestBuilder.header("hbuslg-3", Base64.encodeToString(imeiList.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        )
        return chain.proceed(requestBuilder.build())
    }
}
