/*
 * Holds profile-screen state as LiveData flags with no logic of its own; other classes read and
 * write these fields directly.
 */
package app.feed.epoxy.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ProfileStateViewModel(application: Application) : AndroidViewModel(application) {
    val isLoading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    val canRefresh = MutableLiveData<Boolean>()
    val eventData = MutableLiveData<Any?>()
    val pageIndex = MutableLiveData<Int>()
    val selectedTab = MutableLiveData<Boolean>()
    /**
     * Starts as false, while the other LiveData fields hold no value until set.
     */
    val tabBadgeVisible = MutableLiveData(false)
    val showsTopBar = MutableLiveData<Boolean>()
    val isFollowed = MutableLiveData<Boolean>()
    val tabCount = MutableLiveData<Int>()
    var refreshRequest = MutableLiveData<Boolean>()
    /**
     * Plain fields rather than LiveData, so changing them notifies no observer.
     */
    var isForceRefresh = false
    var isDataLoaded = false
    val showLoginHint = MutableLiveData<Boolean>()
}
