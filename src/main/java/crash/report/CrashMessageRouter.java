/*
 * Receives the crash monitor's callbacks and forwards each message to
 * ExceptionInitializer.attachCustomMessage, tagged ANR, native crash or crash to match the
 * callback. It holds no state; each callback is a single forwarding call.
 */
package crash.report;

import com.kwai.breakpad.message.ExceptionMessage;

import crash.sdk.CrashMonitor;

import kuaishou.perf.sdk.crash.CrashType;

public final class CrashMessageRouter implements CrashMonitor.MessageListener {
    public CrashMessageRouter() {
    }

    @Override
    public void onAnrMessage(ExceptionMessage message) {
        ExceptionInitializer.attachCustomMessage(message, CrashType.ANR);
    }

    @Override
    public void onNativeCrashMessage(ExceptionMessage message) {
        ExceptionInitializer.attachCustomMessage(message, CrashType.NATIVE_CRASH);
    }

    @Override
    public void onCrashMessage(ExceptionMessage message) {
        ExceptionInitializer.attachCustomMessage(message, CrashType.CRASH);
    }
}
