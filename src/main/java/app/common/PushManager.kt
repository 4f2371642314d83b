package app.common

import androidx.lifecycle.MutableLiveData
import timber.log.Timber.d
import com.zensarel.hlg.base.push.HlgPushMsgData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object PushManager {
    val unreadLiveData = MutableLiveData<Int>()
    val redDotLiveData = MutableLiveData<Boolean>()
    val refreshSignal = MutableLiveData<Any>()
    var refreshFlag = false
    var pushId: String? = null

    /** The same values under the names other callers read them by. */
    val instance: PushManager get() = this
    val badgeCount get() = unreadLiveData
    val pushToggle get() = redDotLiveData
    val pushEvent get() = refreshSignal

    /** The switch AppLifecycleInitializer checks before it stops the notification service; nothing turns it off. */
    object FeatureSwitch {
        fun isFeatureEnabled() = true
    }

    fun handlePush(hlgPushMsgData: HlgPushMsgData?) {
        // Null data stores an empty string, not null.
        pushId = hlgPushMsgData?.mPushId ?: ""
        if (hlgPushMsgData?.action == "refresh") {
            // This is the same signal PushLinkListener sets. It is posted to the main thread so
            // LiveData.value is assigned there.
            MainScope().launch(Dispatchers.Main) {
                refreshSignal.value = Any()
            }
        }
        d("messageRefreshPush $refreshFlag")
    }
}
