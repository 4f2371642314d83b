/*
 * Placeholder service with no binding: onBind returns null, so binding yields no interface.
 */
package com.kuaishou.flutter.kwai;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FlutterMainProcessService extends Service {
    public FlutterMainProcessService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
