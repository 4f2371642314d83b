/*
 * Starts KSecurity and then stores the OAID. execute calls KSecurity.Initialize with a logger
 * whose success event requests the eGid. That request's callback calls fetchOaid on both success
 * and failure, so in this flow the OAID fetch follows an init success. Both setups turn off
 * KWEGIDDFP logging and give KSecurity the k_security_log child directory.
 */
package app.init.tasks

import android.app.Application
import app.analytics.EventReporter
import app.common.GlobalStore
import app.common.ServerConfig
import app.common.childDir
import com.kuaishou.android.security.KSecurity
import com.kuaishou.dfp.KWEGIDDFP
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import startup.tasks.ContextTask

class SecurityInitTask : ContextTask<Application> {
    private fun initLiteSecurity(context: Application) {
        KWEGIDDFP.instance().setLog(false)
        val logDir = childDir(context, "k_security_log");

        KSecurity.Initialize(
            context, "YOUR_KSECURITY_LITE_APP_KEY", "YOUR_KSECURITY_LITE_SEC_KEY",
            ServerConfig.kpn(), ServerConfig.deviceId(context),
            LiteSecurityLogger(this, logDir)
        )
    }

    private fun initFullSecurity(context: Application) {
        KWEGIDDFP.instance().setLog(false)
        val logDir = childDir(context, "k_security_log");
        KSecurity.Initialize(
            context, "YOUR_KSECURITY_APP_KEY", "YOUR_KSECURITY_SEC_KEY",
            ServerConfig.kpn(), ServerConfig.deviceId(context),
            FullSecurityLogger(this, logDir)
        )
    }

    override fun execute(context: Application) {
        if ("origin" == "lite") {
            initLiteSecurity(context)
        } else {
            initFullSecurity(context)
        }
    }

    internal fun fetchOaid() {
        val oaid = KSecurity.getOAID()
        // An empty OAID triggers polling from MainScope, up to 4 times (0..3) and 500 ms apart, so
        // it gives up after about 2 s. The first non-blank value is stored and reported, and
        // nothing is written if every attempt fails.
        if (oaid.isNullOrEmpty()) {
            // The OAID may not be ready yet: retry a few times with a short delay
            MainScope().launch {
                (0..3).forEach {
                    delay(500)
                    val tmp = KSecurity.getOAID()
                    if (tmp.isNotBlank()) {
                        GlobalStore.store.putString(OaidSupplier.OAID_KEY, tmp).commit()
                        EventReporter.reportSdkEvent("OAID", "2066429")
                        // Ends the coroutine, so the remaining attempts are skipped after the
                        // first success.
                        return@launch
                    }
                }
            }
        } else {
            GlobalStore.store.putString(OaidSupplier.OAID_KEY, oaid).commit()
            EventReporter.reportSdkEvent("OAID", "2066429")
        }

    }

    companion object

}
