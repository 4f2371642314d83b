/*
 * One suspending GET returns the feedback project's config, and callers check the raw Retrofit
 * Response themselves.
 */
package app.api

import com.zensarel.hlg.model.openApi.team.GetProjectConfigResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Name, sections, task types and priorities of the feedback project.
 */
interface ProjectConfigApi {
    /**
     * Retrofit leaves a null projectCode or operator out of the query.
     */
    @GET("openapi/v1/team/project/config")
    suspend fun getProjectConfig(
        @Query("projectCode") projectCode: String?,
        @Query("operator") operator: String?
    ): Response<GetProjectConfigResp>

    companion object {
        // Creates a new proxy on every call.
        fun instance(): ProjectConfigApi = BaseApi.retrofitInstance.create(ProjectConfigApi::class.java)
    }
}
