/*
 * Supplies a PluginApi in two ways. createApi builds a real client that uses Gson, with
 * inner-class serialization disabled, to convert bodies and an RxJava2 call adapter so Single and
 * Completable return types work. createStubApi returns NoopPluginApi, which sends no requests.
 * Each call builds a new instance.
 */
package app.plugin.api

import com.kwai.middleware.azeroth.retrofit.AzerothRetrofitClient
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PluginApiProvider {

    fun createApi(): PluginApi {
        val builder = GsonBuilder()
        builder.disableInnerClassSerialization()
        val gson = builder.create()
        val azerothRetrofitClient =
            AzerothRetrofitClient.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return azerothRetrofitClient.buildApi(PluginApi::class.java)
    }

    fun createStubApi(): PluginApi {
        return NoopPluginApi()
    }
}
