package app.ui.shared.widget.popup.toast.compat;

import android.content.Context;
import android.widget.Toast;

/**
 * The system toast the popup toast falls back to where it has no activity to show in. Its text is
 * shown with the application context, so it outlives the screen that asked for it.
 */
public final class ToastCompat {

  private ToastCompat() {
  }

  public static Toast makeText(Context context, CharSequence text, int duration) {
    return Toast.makeText(context.getApplicationContext(), text, duration);
  }
}
