package app.message.core;

import android.util.Log;

import com.kwai.chat.components.mylogger.MyLog;

public class AppLog {

    /**
     * 在{@code MyLog.d}基础上加一个 try-catch 保护机制，并加上固定的 TAG
     * {@code MyLog} 输出日志抛出异常时，使用该方法会输出到控制台。
     */
    public static void logDebug(String msg) {
        try {
            MyLog.d("IM_APP", msg);
        } catch (Exception e) {
            // The fallback prints only the exception under the tag; msg itself is not written.
            Log.e("IM_APP", "IMLog", e);
        }
    }
}
