package app.api

import com.zensarel.hlg.model.openApi.team.GetFieldsResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The custom fields (find stage, recurrence, assignee ...) of the project the feedback goes to.
 */
interface TaskFieldsApi {
    @GET("openapi/v1/team/fields")
    suspend fun getFields(
        @Query("projectCode") projectCode: String?,
        @Query("operator") operator: String?
    ): Response<GetFieldsResp>

    companion object {
        fun instance(): TaskFieldsApi = BaseApi.retrofitInstance.create(TaskFieldsApi::class.java)
    }
}
