/*
 * Crash callback that tags each crash report with the user ID and fixed build identifiers. It then
 * asks ExceptionInitializer to save a small text file named after the current time. Every crash
 * kind uses the same stream and the same file name; only the type argument passed along differs.
 */
package app.init.tasks

import app.perf.monitor.crash.CrashCallback
import app.perf.monitor.crash.CustomMessage
import com.zensarel.hlg.base.UserManager
import crash.report.ExceptionInitializer
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kuaishou.perf.sdk.crash.CrashType

object CrashLogWriter : CrashCallback {

    override fun onCrash(msg: CustomMessage, type: CrashType?) {
        // The stream handed to saveFile holds only this fixed text.
        val content = "this is a custom log, write whatever you want!\n"
        val inputStream: InputStream = ByteArrayInputStream(content.toByteArray())
        msg.putString("UserID", UserManager.getUserId())
        msg.putString("GitSha", "ffb0f9ccb")
        msg.putString("GitBranch", "HEAD")
        msg.putString("VERSION_NAME", "3.6.3.3060300")
        msg.putString("VERSION_CODE", "3060300")
        msg.putString("FlutterGitSha", "2d9984f")
        msg.putString("FlutterGitBranch", "HEAD")
        // This pattern gives names such as CrashInfo_<yyyy.MM.dd_HH:mm:ss>.txt, so two crashes of
        // the same type within one second get the same file name.
        val df: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd_HH:mm:ss", Locale.getDefault())
        val nowDate: Calendar = Calendar.getInstance()
        val time: Date = nowDate.getTime()
        val date = df.format(time)
        // A null or unlisted type saves nothing, even though msg has already been filled above.
        when (type) {
            CrashType.EXCEPTION -> {
                //非法崩溃，如抛出一个exception
                ExceptionInitializer.saveFile(CrashType.EXCEPTION, "CrashInfo_$date.txt", inputStream)
            }
            CrashType.CRASH -> {
                //java崩溃
                ExceptionInitializer.saveFile(CrashType.CRASH, "CrashInfo_$date.txt", inputStream)
            }
            CrashType.NATIVE_CRASH -> {
                //Native崩溃
                ExceptionInitializer.saveFile(CrashType.NATIVE_CRASH, "CrashInfo_$date.txt", inputStream)
            }

            CrashType.ANR -> {

                //ANR崩溃

                ExceptionInitializer.saveFile(CrashType.ANR, "CrashInfo_$date.txt", inputStream)
            }
            CrashType.OOM -> {
                //OOM崩溃
                ExceptionInitializer.saveFile(CrashType.OOM, "CrashInfo_$date.txt", inputStream)
            }
            else -> {

            }
        }
    }


}
