/*
 * Retrofit service for the review endpoints, built from the shared BaseApi.retrofitInstance;
 * user-scoped calls take the userId as a query string.
 */
package app.api

import com.zensarel.hlg.model.GradeResp
import com.zensarel.hlg.model.PopReviewWindowResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 等级接口
 */
interface GradeApi {

    companion object {
        fun createService(): GradeApi {
            return BaseApi.retrofitInstance.create(GradeApi::class.java)
        }
    }

    /**
     * currency and condition are sent as integer query values, and both calls return the same
     * GradeResp model.
     */
    @GET("review/v1/addCurrency")
    suspend fun addCurrency(
        @Query("userId") userId: String,
        @Query("currency") currency: Int,
    ): Response<GradeResp>

    @GET("review/v1/changeReviewStatus")
    suspend fun changeReviewStatus(
        @Query("userId") userId: String,
        @Query("condition") condition: Int,
    ): Response<GradeResp>

    /**
     * 弹窗
     */
    @GET("review/v1/popWindow")
    suspend fun getPopReviewWindow(
        @Query("userId") userId: String,
    ): Response<PopReviewWindowResp>

    /**
     * Declares no return type, so callers get nothing back from the response body.
     */
    @GET("review/v1/showReviewStatus")
    suspend fun getShowReviewStatus()
}
