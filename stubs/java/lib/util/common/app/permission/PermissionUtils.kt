// Stands in for the permission library's runtime-permission helper (the system's permission dialog).
package lib.util.common.app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.permission.model.Permission

object PermissionUtils {

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Emits the answer for permission once and completes: at once when it is already granted,
     * else after the system dialog (through the activity's result registry). An activity without
     * a result registry cannot ask, so the answer is its current state.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permission: String): Observable<Permission> {
        if (isGranted(activity, permission)) {
            return Observable.just(Permission(permission, true))
        }
        val host = activity as? ComponentActivity
            ?: return Observable.just(Permission(permission, false))
        return Observable.create<Permission> { emitter ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = host.activityResultRegistry.register(
                "permission#$permission#${SystemClock.uptimeMillis()}",
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                launcher?.unregister()
                emitter.onNext(Permission(permission, granted == true))
                emitter.onComplete()
            }
            launcher.launch(permission)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
