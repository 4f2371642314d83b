package app.detail.charge

import androidx.lifecycle.MutableLiveData

/**
 * Exposes a list state as an Int LiveData, plus a reload entry point.
 */
interface FeedStateHolder {
    fun getState(): MutableLiveData<Int>
    fun refresh()
}
