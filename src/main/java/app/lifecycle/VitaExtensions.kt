package app.lifecycle

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Start [BreatheItem] with the current Application
 *
 * @receiver Current Application environment
 */
fun Application.startVita() {
    BreatheItem.start(this)
}

/**
 * Obtain the [BreatheItem] instance
 *
 * @return the [BreatheItem] instance
 */
fun Any.vita() = BreatheItem.get()

/**
 * Both registrations are needed: the component callback sets the flag that the activity callbacks
 * read.
 */
fun Application.registerAppExitListener(listener: BackgroundWatcher) {
    registerComponentCallbacks(listener)
    registerActivityLifecycleCallbacks(listener)
}

/**
 * 当前 [android.app.Activity] 是否处于配置变更过程中
 */
fun LifecycleOwner.isChangingConfigurations(): Boolean {
    // A Fragment not attached to an activity reports false.
    return when (this) {
        is Fragment -> activity != null && activity?.isChangingConfigurations == true
        is FragmentActivity -> isChangingConfigurations
        else -> false
    }
}

/**
 * Calls compile and run but print nothing.
 */
fun Any.logD(msg: String) {
    // Intentionally empty: debug logging is disabled.
}
