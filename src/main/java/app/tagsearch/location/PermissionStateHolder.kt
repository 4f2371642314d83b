/*
 * Holds a single process-wide permission flag as LiveData, starting at false.
 */
package app.tagsearch.location

import androidx.lifecycle.MutableLiveData

/**
 * 权限状态管理类
 */
object PermissionStateHolder {
    val permissionGranted = MutableLiveData<Boolean>(false)
}
