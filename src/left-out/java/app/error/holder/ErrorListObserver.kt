/*
 * Handles each page list delivered for the error screen by comparing the activity's last known
 * error count with a fresh query. If an earlier nonzero count differs from the new one, the list
 * is cleared, a toast is shown and page 1 is reloaded on a background coroutine. Otherwise the
 * list is shown and the loading flag is cleared.
 */
package app.error.holder

import android.widget.Toast
import androidx.lifecycle.Observer
import app.errorlog.data.ErrorData
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorListObserver(
    val activity: ErrorManagerActivity
) : Observer<List<ErrorData>> {
    override fun onChanged(dataList: List<ErrorData>) {
        // A stored count of 0 fails the first test below, so that delivery goes to the else branch
        // and is shown as it is.
        val count = activity.lastErrorCount
        activity.lastErrorCount = activity.queryErrorCount()
        // 错误数量在加载期间发生变化时，清空列表并从第一页重新加载
        if (count != 0 && count != activity.lastErrorCount) {
            activity.controller.setDataList(arrayListOf())
            Toast.makeText(
                activity,
                activity.getString(R.string.data_changed),
                Toast.LENGTH_SHORT
            ).show()
            activity.pageNum = 1
            CoroutineScope(Dispatchers.Default).launch {
                activity.viewModel.loadData(activity.pageNum, 0)
            }
        } else {
            activity.controller.setDataList(dataList)
            // The reload branch leaves isLoading unchanged, so it is only cleared once a list
            // arrives with an unchanged count.
            activity.isLoading = false
        }
    }
}
