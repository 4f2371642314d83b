/*
 * Serves as the KSecurity logger for the lite setup. On success it requests the eGid for
 * ServerConfig.kpn with a LiteSecurityDfpCallback, and report writes tagged debug lines to the log
 * under logFile.
 */
package app.init.tasks

import android.annotation.SuppressLint
import app.common.ServerConfig
import com.kuaishou.android.security.KSecurity
import com.kuaishou.android.security.ku.KSException
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog
import com.kwai.logger.KwaiLog
import java.io.File

internal class LiteSecurityLogger(
    internal val owner: SecurityInitTask,
    private val logFile: File
) : KSecuritySdkILog {
    override fun onSeucrityError(error: KSException?) {
    }

    override fun onSecuriySuccess() {
        KSecurity.getEGidByCallback(
            ServerConfig.kpn(),
            LiteSecurityDfpCallback(this)
        )
    }

    @SuppressLint("RestrictedApi")
    override fun report(tag: String?, message: String?) {
        // Lines are tagged k_security and shaped as "tag || message", so tag "init" and message
        // "ok" give "init || ok".
        KwaiLog.createLogInfo(logFile.absolutePath).d("k_security", "$tag || $message")
    }
}
