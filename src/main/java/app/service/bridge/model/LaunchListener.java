package app.service.bridge.model;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives the Activity and its saved state. LogConfig.createDefault sets no listener.
 */
public interface LaunchListener {
    void onAddLaunchEvent(boolean reset, Activity activity, Bundle savedInstanceState);
}
