/*
 * Handles a click by requesting storage, camera and audio permissions, with the result going to a
 * PublishProxyPermissionCallback; craftId holds the last click time, and a stored flag limits the
 * request to the first accepted click.
 */
package app.publish.callbacks

import android.view.View
import app.common.GlobalStore
import app.permission.PermissionHelper
import com.zensarel.hlg.ui.publish.PublishProxyActivity

class PermissionRequestClickListener(private val activity: PublishProxyActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        val temp = System.currentTimeMillis()
        // Ignore clicks within a second of the previous one
        if(temp - activity.craftId< 1000){
            // The time is stamped even on ignored clicks, so each gap is measured from the
            // previous tap. Taps 600 ms apart are therefore dropped one after another.
            activity.craftId=temp
            return
        }

        // Ask for all permissions only once
        if(!GlobalStore.instance.store.getBoolean("OneClickGetPermission", false)){
            activity.craftId=temp
            PermissionHelper.requestPermissionsIfNeeded(activity,activity.supportFragmentManager, arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO"
            ),PublishProxyPermissionCallback(this), showRationale = true, forceRequest = true)
            GlobalStore.instance.store.putBoolean("OneClickGetPermission",true)
        }else{
            activity.craftId=temp
            return
        }

    }

}
