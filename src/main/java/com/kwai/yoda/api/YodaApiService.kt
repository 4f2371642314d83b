package com.kwai.yoda.api

import com.kwai.middleware.azeroth.net.response.AzerothResponse
import com.kwai.yoda.model.AppConfigParams
import com.kwai.yoda.offline.model.OfflinePackageResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 说明：拉取离线包 Api
 *
 */
interface YodaApiService {

  /**
   * 获取业务配置
   */
  @FormUrlEncoded
  @POST("/rest/zt/appsupport/hybrid/biz/checkupdate")
  fun getBizConfig(@Field("bizList") bizList: String): Observable<AzerothResponse<AppConfigParams>>

  /**
   * 获取离线包列表
   */
  @FormUrlEncoded
  @POST("/rest/zt/appsupport/hybrid/pkg/checkupdate")
  fun getOfflinePackageUpdate(@Field("packageList") packageList: String): Observable<AzerothResponse<OfflinePackageResponse>>
}
