package app.api

import com.zensarel.hlg.model.openApi.team.AddTaskModel
import com.zensarel.hlg.model.openApi.team.AddTaskResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Creates the feedback task; the answer carries the new task id.
 */
interface TaskApi {
    @POST("openapi/v1/team/task")
    suspend fun createTask(@Body task: AddTaskModel): Response<AddTaskResp>

    companion object {
        fun instance(): TaskApi = BaseApi.retrofitInstance.create(TaskApi::class.java)
    }
}
