// Stand-in for the camera SDK's clock (app.camera.sdk.util.Clock): milliseconds of monotonic time, as the
// SDK's sessions stamp frames and time their steps with it.
package app.camera.sdk.util;

import android.os.SystemClock;

public final class Clock {
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
