// Stands in for Flutter's binding of a plugin to the activity that shows the engine.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
  Activity getActivity();
}
