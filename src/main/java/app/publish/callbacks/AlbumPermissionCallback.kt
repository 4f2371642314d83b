/*
 * Handles the album's permission result. When every result is granted, it logs the authorization
 * if storage was requested and passes requestStorage on to resultCallback. Otherwise it logs a
 * refusal, shows a toast and may open the app's settings page, then finishes the album activity.
 * Both log events carry the activity's creationId and a fixed enter type, and differ only in
 * is_authorize. invoke makes the instance usable as a four-argument function.
 */
package app.publish.callbacks

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import app.analytics.EventReporter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.AlbumActivity
import java.util.ArrayList

class AlbumPermissionCallback(
    private val activity: AlbumActivity,
    private val resultCallback: (Boolean) -> Unit,
    private val context: Context
) : Function4<Array<out String>, IntArray, Boolean, ArrayList<Boolean>, Unit> {
    fun onRequestPermissionsResult(
        permissions: Array<out String>,
        grantResults: IntArray,
        requestStorage: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // An empty grantResults array makes all() true, so it takes the granted path.
        val isAllGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (isAllGranted) {
            // The authorize event is logged only for storage requests. resultCallback is called in
            // either case.
            if (requestStorage) {
                val extra = Bundle()
                extra.putString("task_id", activity.creationId)
                extra.putString("enter_type", "creation")
                extra.putBoolean("is_authorize", true)
                EventReporter.reportLogEvent("ALBUM_AUTHORIZE", "2061934", extra)
            }
            resultCallback.invoke(requestStorage)
        } else {
            val extra = Bundle()
            extra.putString("task_id", activity.creationId)
            extra.putString("enter_type", "creation")
            extra.putBoolean("is_authorize", false)
            EventReporter.reportLogEvent("ALBUM_AUTHORIZE", "2061934", extra)
            val message =
                context.getString(R.string.need_permission)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                .show()
            // No permission can be asked for again, so send the user to the app settings
            val noneShowDialog = isShowDialog.none {
                it
            }
            if (noneShowDialog) {
                val packageUri = Uri.fromParts("package", activity.applicationContext.packageName, null)
                val appDetailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                // The settings screen is started before finish(), so it opens even though the
                // album activity closes right after.
                activity.startActivity(appDetailsIntent)
            }
            // Every refused result ends the album activity, whether or not settings were opened.
            activity.finish()
        }
    }

    override fun invoke(
        permissions: Array<out String>,
        grantResults: IntArray,
        requestStorage: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) = onRequestPermissionsResult(permissions, grantResults, requestStorage, isShowDialog)
}
