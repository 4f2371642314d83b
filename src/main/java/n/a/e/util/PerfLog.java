/*
 * Static helpers for logging and file locations used by the heap-dump code. logInfo writes to the
 * local log and, when asked, forwards the same text as a custom event. logException and logEvent
 * route through the EventLogger held by MonitorContext and write only a local error line when none
 * is set. getBaseDir and getHprofPath resolve storage under GlobalConfig.sRoot, or under the app
 * cache directory when sRoot is null.
 */
package n.a.e.util;

import android.app.Application;
import android.os.StatFs;

import app.apm.config.EventLogger;
import app.apm.config.MonitorContext;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.Log;

import java.io.File;

/**
 * PerfLog用于日志的写入，
 */
public class PerfLog {

    private static final String TAG = "perf-oom";
    public static void logInfo(String tag,String message,boolean isLogEMessage){
        Log.i(tag, message);
        if (isLogEMessage){
            logEvent(tag, message);
        }
    }


    public static void logException(String message){
        EventLogger logger = MonitorContext.getInstance().getLogger();
        if(null != logger){
            logger.logMessage(message);
        }else{
            Log.e(TAG,"perfLogger is null");
        }
    }

    public static File getBaseDir(){
        // The cache-directory fallback needs getApp to return a non-null Application.
        return GlobalConfig.sRoot == null ? getApp().getCacheDir() : GlobalConfig.sRoot;
    }

    public static void logEvent(String key ,String message){
        EventLogger logger = MonitorContext.getInstance().getLogger();
        if(null != logger){
            logger.logCustomEvent(key , message);
        }else{
            Log.e(TAG,"perfLogger is null");
        }
    }

    public static String getHprofPath(){
        // Appends performance/memory/hprof2 to the base directory; HprofDumper.createFileName
        // creates the directory when it is absent.
        return getBaseDir() + File.separator  + "performance" + File.separator + "memory" + File.separator + "hprof2";
    }

    public static  boolean hasEnoughSpace(String filePath){
        StatFs fs = new StatFs(filePath);
        // Free bytes are block size times available blocks. The logged figure uses integer
        // division, so 1.9 GB shows as 1GB.
        long size = fs.getBlockSizeLong() * fs.getAvailableBlocks();
        logInfo("HeapAnalysisException","available size:" +size / (1024*1024*1024)  + "GB", false);

        // available size > 1.2GB, has enough space
        return size > 1.2 * 1024 * 1024 * 1024;
    }

    public static void setApp(Application app) {
        PerfLog.app = app;
    }

    public static Application getApp() {
        // When setApp was never called, this falls back to MonitorContext's application and caches
        // it in the static field.
        if(null == app){
            app = MonitorContext.getInstance().getApplication();
        }
        return app;
    }

    public static Application app;

}
