// Stands in for the IM SDK's holder of the application context (set when the signal manager is
// set up).
package com.kwai.chat.components.clogic.data;

import android.content.Context;

public final class GlobalData {
    private static volatile Context app;

    private GlobalData() {
    }

    public static void setApp(Context context) {
        app = context == null ? null : context.getApplicationContext();
    }

    public static Context app() {
        return app;
    }
}
