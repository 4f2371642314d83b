/*
 * Sets up file logging for the SDK in a resolved log directory, tagging output with the current
 * process name.
 */
package bootstrap;

import android.content.Context;
import android.util.Log;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.mylogger.ftlog.FtLogConfig;
import com.kwai.chat.components.mylogger.ftlog.FtLoggerImpl;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import app.misc.util.LinkLogConfigFactory;

import java.io.File;

public class LogInitializer implements LogModule {
    public String logDirName;

    public LogInitializer setLogDirName(String logDirName) {
        // Null becomes an empty string; returns this so the call can be chained onto the
        // constructor.
        this.logDirName = TextUtils.emptyIfNull(logDirName);
        return this;
    }

    @Override
    public void init(Context context) {
        File logDir = LinkLogConfigFactory.resolveLogDir(context, logDirName);
        Log.d("DefaultLogLoaderImpl", logDir != null ? logDir.getAbsolutePath() : "link log file is null");
        // Without a resolvable directory, file logging is never set up and init returns after the
        // logcat note.
        if (logDir == null) {
            return;
        }
        String processName = SystemUtil.getProcessName(context);
        FtLogConfig config = new FtLogConfig(logDir.getAbsoluteFile(), "kwaiIMSDK");
        // Five days in milliseconds: 5 × 24 × 60 × 60 × 1000 = 432,000,000.
        config.setFileKeepPeriod(5 * 24 * 60 * 60 * 1000L);
        config.setMaxFileBlockCount(2);
        MyLog.init(
                new FtLoggerImpl(config),
                TextUtils.emptyIfNull(processName),
                context);
        // Warn, error and debug output are all switched on once MyLog is initialised.
        MyLog.setEnableWarnLog(true);
        MyLog.setEnableErrorLog(true);
        MyLog.setEnableDebugLog(true);
    }
}
