/*
 * Redirects `android.os.Trace.traceBegin` and `traceEnd` to this class's static methods through
 * `ArtHookUtil`, so every trace section is forwarded to one shared listener. `setup` runs at most
 * once per process and hooks only on API 23 and above. A marker file is created in the app's files
 * directory before hooking and deleted afterwards; if the process dies mid-hook, the marker
 * survives, and the next `setup` reports it once and skips hooking. Exceptions are passed to
 * `BlockErrorReporter` instead of propagating. The listener is read both by `setup` and by the
 * hooked methods, so it is set first.
 */
package kuaishou.perf.block.systrace.hook;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Trace;

import androidx.annotation.Keep;

import java.io.File;
import java.lang.reflect.Method;

import app.apm.config.MonitorContext;
import app.block.report.BlockErrorReporter;
import app.block.report.ReportMarkerFiles;
import trace.hook.TraceCallback;
import app.log.util.Logger;
import kuaishou.perf.util.tool.ArtHookUtil;

/**
 * Kept from shrinking because `setup` looks these methods up reflectively by name.
 */
@Keep
public class SystemTraceHooker {
    public static final String VM_VERSION = System.getProperty("java.vm.version");
    /**
     * A VM version starting with "2." is treated as ART.
     */
    public static final boolean IS_ART = VM_VERSION != null && VM_VERSION.startsWith("2.");

    public static TraceCallback sSystemTraceListener;
    public static boolean sInstalled = false;

    /**
     * True only above `LOLLIPOP_MR1` (API 22).
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static void setSystemTraceListener(TraceCallback monitor) {
        sSystemTraceListener = monitor;
    }

    /**
     * Stands in for `Trace.traceBegin`; its name and parameter types must match the
     * `getDeclaredMethod` lookup in `setup`.
     */
    @Keep
    public static void traceBegin(long traceTag, String methodName) {
        sSystemTraceListener.onTraceBegin(traceTag, methodName);
    }

    @Keep
    public static void traceEnd(long traceTag) {
        sSystemTraceListener.onTraceEnd(traceTag);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void setup() {
        if (sInstalled) {
            return;
        }
        // Set before the support check, so unsupported devices also never try again.
        sInstalled = true;

        if (!isSupported()){
            return;
        }
        Exception error;
        final String BLOCK_HOOK_FLAG = MonitorContext.getInstance().getApplication().getFilesDir()
                + File.separator + "crash_point_block.flag";
        try {
            // 标记文件存在说明上次 hook 过程中崩溃
            if (ReportMarkerFiles.markerExists(BLOCK_HOOK_FLAG)) {
                // The crash is reported only once, but the marker stays, so hooking is skipped on
                // every later launch.
                if (!ReportMarkerFiles.isReported(BLOCK_HOOK_FLAG)) {
                    BlockErrorReporter.reportBlockHookCrash(new Exception("Block hook flag exist means last time fail."));
                    ReportMarkerFiles.markReported(BLOCK_HOOK_FLAG);
                }
                return;
            }
            Method originTraceBegin;
            Method originTraceEnd;

            // Raised before any hook is installed, so a process death during hooking leaves it
            // behind.
            ReportMarkerFiles.createMarker(BLOCK_HOOK_FLAG);
            Logger.debug("Block hook raise flag(before).");
            Exception error_ = null;
            try {
                originTraceBegin = Trace.class.getDeclaredMethod("traceBegin", long.class, String.class);
                originTraceEnd = Trace.class.getDeclaredMethod("traceEnd", long.class);
                Method newTraceBegin = SystemTraceHooker.class.getDeclaredMethod("traceBegin", long.class, String.class);
                ArtHookUtil.hook(originTraceBegin, newTraceBegin);
                Method newTraceEnd = SystemTraceHooker.class.getDeclaredMethod("traceEnd", long.class);
                ArtHookUtil.hook(originTraceEnd, newTraceEnd);
                sSystemTraceListener.onHookSuccess();
            } catch (Exception e) {
                error_ = e;
            }
            error = error_;
            // Deleted whether or not hooking threw, because the inner catch captures the exception
            // first.
            ReportMarkerFiles.deleteMarker(BLOCK_HOOK_FLAG);

            if (error != null) {
                // Rethrown into the outer catch so every failure ends in one `reportError` call.
                throw error;
            }
        } catch (Exception e) {
            error = e;
        }
        if (error != null) {
            BlockErrorReporter.reportError(error);
        }
    }
}
