package app.resources.view.binding;

import android.view.View;

/**
 * Finds the views an object works on inside its root view, once, before it is used.
 */
public interface CaptureListener {

  void doBindView(View rootView);
}
