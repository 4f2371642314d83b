/*
 * Loads a native library in up to five attempts, retrying only when loading throws
 * ConcurrentModificationException; any other exception propagates at once.
 */
package com.velbeno.gifshow.melrivan.util;

import com.velbeno.utility.SafelyLibraryLoader;
import com.velbeno.utility.SystemUtil;

import java.util.ConcurrentModificationException;

public final class CameraSafelyLibraryLoader {
    public static final int MAX_RETRY_CNT = 5;

    public static void loadLibrary(String libName) {
        int retryCnt = 0;

        while (retryCnt < MAX_RETRY_CNT) {
            try {
                SafelyLibraryLoader.loadLibrary(libName);
                break;
            } catch (ConcurrentModificationException ex) {
                ex.printStackTrace();
                // On the fifth failure the last exception is rethrown instead of retried.
                if (retryCnt == MAX_RETRY_CNT - 1) {
                    throw ex;
                }

                // Sleep a while.
                if (!SystemUtil.isOnMainThread()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex2) {
                        ex2.printStackTrace();
                    }
                }
                ++retryCnt;
            }
        }
    }
}
