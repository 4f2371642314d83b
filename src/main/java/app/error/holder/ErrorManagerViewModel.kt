/*
 * Pages through stored error records and exposes the list, a loading flag, a more-pages flag and
 * the total count as LiveData. fetchErrorData sets the flags on the main thread, then awaits
 * loadData. loadData queries on the IO dispatcher and posts its results back on the main thread.
 * The type argument decides whether the new page resets the list (0), is appended (1) or replaces
 * it.
 */
package app.error.holder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.errorlog.data.ErrorData
import app.errorlog.data.ErrorDataManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ErrorManagerViewModel(application: Application) : AndroidViewModel(application) {
    val errorData = MutableLiveData<MutableList<ErrorData>>()
    val loading = MutableLiveData(false)
    val hasMore = MutableLiveData(false)
    val count = MutableLiveData(0)

    /**
     * Must be called from a coroutine. Type 0 shows loading and empties the list before the query;
     * the other types only clear the loading flag.
     */
    suspend fun fetchErrorData(pageNum: Int?, type: Int?) {
        withContext(Dispatchers.Main) {
            hasMore.value = false
            when (type) {
                2 -> {
                    this@ErrorManagerViewModel.loading.value = false
                }
                0 -> {
                    this@ErrorManagerViewModel.loading.value = true
                    this@ErrorManagerViewModel.errorData.value = mutableListOf()
                }
                1 -> {
                    this@ErrorManagerViewModel.loading.value = false
                }
                else -> {
                    this@ErrorManagerViewModel.loading.value = false
                }
            }
            // loadData returns only after its main-thread updates finish, so loading goes false
            // after the list has changed.
            loadData(pageNum, type)
            loading.value = false
        }

    }

    suspend fun loadData(pageNum: Int?, type: Int?) {
        withContext(Dispatchers.IO) {
            var errorList: MutableList<ErrorData> = mutableListOf()
            if (pageNum != null) {
                val pageSize = 5
                // The whole table is queried on every page just to get the total size.
                val size = ErrorDataManager.queryAll().size
                // With 12 entries and pageNum 2, temp is 2, so queryPage(2, 2) runs. With pageNum
                // 0, temp is 12, so queryPage(0) runs.
                val temp = size - pageNum * pageSize
                // A short last page is queried with the number of remaining entries
                errorList =
                        if (temp < pageSize)
                            ErrorDataManager.queryPage(pageNum, temp).toMutableList()
                        else
                            ErrorDataManager.queryPage(pageNum).toMutableList()

                withContext(Dispatchers.Main) {
                    count.value = size
                    // With 12 entries, pageNum 2 gives 12 > 10, so this is true.
                    hasMore.value = size > pageNum * pageSize
                }
            } else {
                withContext(Dispatchers.Main) {
                    // A null pageNum skips the query, so errorList stays empty.
                    hasMore.value = false
                }
            }
            withContext(Dispatchers.Main) {
                // Type 1 appends the loaded entries to the current list, all others replace it
                when (type) {
                    2 -> {
                        this@ErrorManagerViewModel.errorData.value = errorList
                    }
                    0 -> {
                        this@ErrorManagerViewModel.errorData.value = errorList
                    }
                    1 -> {
                        // If the current list is null, addAll is skipped and null is assigned
                        // again. Reassigning the same list notifies observers, which the in-place
                        // addAll would not do.
                        val value = this@ErrorManagerViewModel.errorData.value
                        value?.addAll(errorList)
                        this@ErrorManagerViewModel.errorData.value = value
                    }
                    else -> {
                        this@ErrorManagerViewModel.errorData.value = errorList
                    }
                }

            }
        }
    }

    companion object
}
