/*
 * Handles the privacy dialog's agree button. It closes the dialog, records that the dialog was
 * shown, and then runs the agree callback. Below Android 10 it first requests the phone-state
 * permission and reports the result with the time taken. It also initialises device ids on the IO
 * dispatcher, and only then runs the callback on the main thread.
 */
package app.ui.grid

import android.os.Build
import android.os.Bundle
import android.view.View
import app.common.GlobalStore
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.PrivacyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * 隐私弹窗 同意按钮监听
 *
 **/
class PrivacyAgreeClickListener(val dialog: PrivacyDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        GlobalStore.store.putBoolean("privacy_dialog_has_show", true)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MainScope().launch {
                // Taken before the request, so cost includes the time spent waiting on the
                // permission prompt.
                val time = System.currentTimeMillis()
                val hasPermission = dialog.requestPhoneStatePermission()
                withContext(Dispatchers.IO) {
                    EventReporter.reportSdkEvent(
                        "PHONE_PERMISSION",
                        "2066412",
                        Bundle().apply {
                            putBoolean("result", hasPermission)
                            putLong("cost", System.currentTimeMillis() - time)
                        }
                    )
                    EventReporter.initDeviceIds()
                }
                withContext(Dispatchers.Main) {
                    dialog.agreeCallback.invoke()
                }
            }
        } else {
            dialog.agreeCallback.invoke()
        }

    }

}
