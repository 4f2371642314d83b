/*
 * Static entry points that forward exceptions to the shared BlockEventReporter; two of them first
 * log a fixed error tag so the cause can be told apart in the log.
 */
package app.block.report;

import app.block.listener.BlockEventReporter;
import app.apm.common.util.Logger2;

public class BlockErrorReporter {

    public static void reportError(Exception e) {
        BlockEventReporter.getInstance().reportException(e);
    }

    public static void reportHookNoData(Exception e) {
        Logger2.error("onHookSuccessButCannotReceivedData");
        BlockEventReporter.getInstance().reportException(e);
    }

    public static void reportBlockHookCrash(Exception e) {
        Logger2.error("onBlockHookUncaughtCrash");
        BlockEventReporter.getInstance().reportException(e);
    }

}
