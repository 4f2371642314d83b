// Stands in for the Neptune Flutter container activity (a host page that shows a Flutter page of a
// cached engine; the engine renders, not to be had here): it keeps the engine id, background mode
// and the page it was opened for, and shows an empty surface.
package com.kwai.neptune;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class NeptuneActivity extends FragmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
  }

  /** The id of the cached engine this page is shown on. */
  public String getCachedEngineId() {
    return getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID);
  }

  public static class Builder {
    private final Class<? extends NeptuneActivity> activityClass;
    private final String cachedEngineId;
    private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode =
        FlutterActivityLaunchConfigs.BackgroundMode.opaque;

    public Builder(Class<? extends NeptuneActivity> activityClass, String cachedEngineId) {
      this.activityClass = activityClass;
      this.cachedEngineId = cachedEngineId;
    }

    public Builder setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
      this.backgroundMode = backgroundMode;
      return this;
    }

    public Intent createIntent(Context context) {
      return new Intent(context, activityClass)
          .putExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID, cachedEngineId)
          .putExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE, backgroundMode.name());
    }
  }
}
