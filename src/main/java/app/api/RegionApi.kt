/*
 * Declares one Retrofit endpoint that fetches the province and city list as a list of
 * ProvinceInfoResp, and create builds its proxy from BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.ProvinceInfoResp
import retrofit2.Response
import retrofit2.http.GET

/**
 * 地区相关Api
 */
interface RegionApi {

    /**
     * 获取省份城市列表
     */
    @GET("profile/v1/getProvince")
    suspend fun fetchProvinces(): Response<List<ProvinceInfoResp>>

    companion object {
        fun create(): RegionApi {
            return BaseApi.retrofitInstance.create(RegionApi::class.java)
        }
    }
}
