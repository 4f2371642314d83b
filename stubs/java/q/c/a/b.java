// Anko's AsyncKt (org.jetbrains.anko, not served) under the short name the code calls: a(context, f) is
// runOnUiThread, which runs f with the context on the main thread (at once when already there).
package q.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b {
  private b() {}

  public static void a(final Context context, final Function1<? super Context, Unit> f) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      f.invoke(context);
    } else {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          f.invoke(context);
        }
      });
    }
  }
}
