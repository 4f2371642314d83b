/*
 * Sends caught throwables to the Azeroth logger as exception events, or rethrows them wrapped when
 * SystemUtil.isHuiduOrDebug() is true. reportOrCache queues throwables whose report fails with
 * IllegalStateException and retries the queue at the start of each call.
 */
package app.apm.util;

import android.util.Log;

import com.google.gson.Gson;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;
import com.velbeno.utility.SystemUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import kuaishou.perf.crash.message.CaughtExceptionMessage;

/*
 *  异常上报
 *
 * */
public final class ExceptionReporter {
    /**
     * Both the add and the iteration here hold the class lock, since iterating a Vector isn't
     * atomic.
     */
    public static List<Throwable> pendingExceptions = new Vector<>();



    /*
     *  上报API
     *
     * */
    public static void report(@androidx.annotation.NonNull final Throwable e) {
        if (SystemUtil.isHuiduOrDebug()) {
            throw new RuntimeException(e);
        } else {
            ExceptionMessage message = new CaughtExceptionMessage();
            // Tabs and newlines become '#', so "X: m\n\tat a.B.c(B.java:3)" turns into "X: m##at
            // a.B.c(B.java:3)".
            message.mCrashDetail = Log.getStackTraceString(e).replaceAll("[\n\t]", "#");
            Azeroth.get().getLogger().addExceptionEvent(
                    ExceptionEvent.builder().commonParams(CommonParams.builder().sdkName("apm").build()).
                            message(new Gson().toJson(message)).type(2).build());
        }
    }

    /*
     *  上报API 如果ready上报 未ready缓存，下次调用时重新上报
     *
     * */
    public static void reportOrCache(@androidx.annotation.NonNull final Throwable e) {
        // Flushing first sends older queued throwables ahead of this one.
        flushPending();
        try {
            report(e);

        } catch (IllegalStateException ex) {
            synchronized (ExceptionReporter.class) {
                pendingExceptions.add(new RuntimeException("Happened too early, catch and save it by apm", e));
            }
        }
    }

    synchronized public static void flushPending() {
        if (!pendingExceptions.isEmpty()) {
            try {
                // An entry is removed only after its report succeeds. An IllegalStateException
                // stops the loop and leaves that entry and later ones for the next flush.
                for (Iterator<Throwable> iterator = pendingExceptions.iterator(); iterator.hasNext(); ) {
                    Throwable t = iterator.next();
                    report(t);
                    iterator.remove();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
