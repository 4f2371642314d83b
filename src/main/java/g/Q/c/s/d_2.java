package g.Q.c.s;

import android.content.Context;
import android.content.Intent;

import com.zensarel.hlg.ui.main.MainActivity;

/**
 * The home activity under this build's short name: a() the helper, isHomeActivity(context) whether
 * the context is the app's home (MainActivity, as the push config tells it), startActivity(context)
 * opens the home.
 */
public final class d_2 {
  private static final d_2 INSTANCE = new d_2();

  private d_2() {
  }

  public static d_2 a() {
    return INSTANCE;
  }

  public boolean isHomeActivity(Context context) {
    return context instanceof MainActivity;
  }

  public void startActivity(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // The app context has no task of its own.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
