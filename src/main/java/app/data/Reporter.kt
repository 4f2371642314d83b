/*
 * Uploads a batch of report records through the metrics API, then settles their stored state. On
 * success the records are deleted. On failure or crash their reporting flag is rolled back.
 */
package app.data

import android.content.Context
import app.lifecycle2.Logger2
import app.network.api.MetricsApi
import app.network.api.RequestClient
import com.pelnovik.tristana.data.ReportModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Reporter {

    fun reportList(tristanaList: List<TristanaModel>, context: Context, success: () -> Unit) {
        // The caller's success callback runs only after the deletion, inside the same coroutine,
        // and never on failure or crash.
        RequestClient.requestApi<Void>(block = {
            MetricsApi.create().uploadMetrics(tristanaList.map { ReportModel(it.key, it.extra.toMutableMap(), it.reportSuccessType) })
        }, success = {
            GlobalScope.launch {
                DbHelper.deleteList(tristanaList, context)
                Logger2.log("数据发送成功")
                success()
            }
        }, failure = {
            GlobalScope.launch {
                // The rollback is not awaited, so reportList returns before it finishes.
                DbHelper.cancelReportingList(tristanaList, context)
                Logger2.log("数据发送失败，已经回滚report")
            }

        }, crash = {
            GlobalScope.launch {
                DbHelper.cancelReportingList(tristanaList, context)
                Logger2.log("数据发送crash，已经回滚report")
            }
        })
    }
}
