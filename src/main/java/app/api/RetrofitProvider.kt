package app.api

import app.gson.config.GsonBuilderHolder
import com.google.gson.Gson
import com.velbeno.retrofit.BaseRetrofitConfig
import com.velbeno.retrofit.RetrofitManager
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * The Retrofit of the services whose answers are the result envelope (com.velbeno.retrofit.model.Response,
 * read by GsonBuilderHolder's deserializer) on the app's api server (BaseApi.baseUrl), their calls
 * running on the io scheduler. Built on each read, so it follows the current server setting.
 */
object RetrofitProvider {

    @JvmStatic
    fun getRetrofit(): Retrofit = RetrofitManager.buildRetrofit(object : BaseRetrofitConfig(Schedulers.io()) {
        override fun buildBaseUrl(): String = BaseApi.baseUrl

        override fun buildGson(): Gson = GsonBuilderHolder.GSON
    })
}
