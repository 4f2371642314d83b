/*
 * Retrofit interface for the plugin endpoints. Each call is a form-encoded POST whose @Field names
 * become the form keys, and the relative paths resolve against the building client's base URL.
 * Retrofit leaves out a @Field whose value is null, so a null source or updateTime is not sent.
 * checkUpdate yields one CheckUpdateResponse; the two report calls only signal completion.
 */
package app.plugin.api

import app.plugin.model.CheckUpdateResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PluginApi {

    @FormUrlEncoded
    @POST("rest/zt/appsupport/plugin/checkupdate")
    fun checkUpdate(
        @Field("sdkVersion") sdkVersion: String,
        @Field("minSdkVersion") minSdkVersion: String,
        @Field("plugins") plugins: String,
        @Field("source") source: String?,
        @Field("updateTime") updateTime: Long?,
    ): Single<CheckUpdateResponse>

    @FormUrlEncoded
    @POST("rest/zt/appsupport/plugin/report/download")
    fun reportDownload(
        @Field("pluginIds") pluginIds: String,
        @Field("source") source: String?,
    ): Completable

    @FormUrlEncoded
    @POST("rest/zt/appsupport/plugin/report/load")
    fun reportLoad(
        @Field("pluginIds") pluginIds: String,
        @Field("source") source: String?,
    ): Completable
}
