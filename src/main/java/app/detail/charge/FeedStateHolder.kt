/*
 * Contract for an object that exposes a mutable integer state and a refresh action.
 */
package app.detail.charge

import androidx.lifecycle.MutableLiveData

interface FeedStateHolder {
    val state: MutableLiveData<Int>
    fun refresh()
}
