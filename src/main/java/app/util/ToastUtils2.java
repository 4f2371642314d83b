/*
 * Shows short toasts through the application context and drops any toast requested within 1500 ms
 * of the last one shown.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {

    public static long lastToastTime = 0;
    public static  void showToast(Context context, String message) {
        if( !isToastTooFrequent() ){
            Toast.makeText( context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When it returns false it also updates lastToastTime, so each call both tests the interval
     * and claims it.
     */
    public static boolean isToastTooFrequent() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastToastTime < 1500) {
            return true;
        } else {
            lastToastTime = currentTime;
            return false;
        }
    }

}
