package com.zensarel.hlg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zensarel.hlg.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

/**
 * The README's start command: the stand-in backend starts, MainApplication from the manifest runs
 * MainAppLike and its tasks, the launcher (SplashActivity) starts and is followed to the screen it
 * opens, which is printed (activity and visible views) and drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
  /** The stand-in backend runs first, so the app's server setting points at it when the app starts. */
  @BeforeClass
  public static void startBackend() {
    standin.backend.StandInBackend.start();
  }

  @Test
  public void startTheApp() throws Exception {
    ARouterContext.useCurrentApplication();
    // System animations off, as on a test device: the login screen's looping background animation
    // stays still, so idling the looper ends.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    // The splash asks for the phone permission first; the user grants it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    // -Dstart.loggedIn=true: a user registered on the stand-in backend is logged in, so the splash opens the home screen.
    if (Boolean.getBoolean("start.loggedIn")) {
      standin.backend.BackendState state = standin.backend.StandInBackend.start().state();
      String userId = state.register("+86", "13800000001", "start").userId;
      standin.backend.BackendState.Session session = state.openSession(userId, "hlg.api");
      com.kwai.middleware.login.model.LoginInfo login = new com.kwai.middleware.login.model.LoginInfo();
      login.setTokenInfo(new com.kwai.middleware.login.model.TokenInfo(session.token, session.security, userId, session.passToken));
      com.zensarel.hlg.base.UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    }
    Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Follow each screen to the one it opens (the splash waits for its permission answer and a report).
    for (int hop = 0; hop < 3; hop++) {
      Intent next = null;
      for (int i = 0; i < 1200 && next == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) Thread.sleep(50);
      }
      if (next == null || next.getComponent() == null) break;
      Class<? extends Activity> type =
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(type, next).setup().get();
    }
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("screen: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    print(root, "  ");

    Bitmap bitmap = Bitmap.createBitmap(
        Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start-screen.png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("png: " + png.getAbsolutePath());
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    String id = "";
    if (view.getId() != View.NO_ID) {
      try {
        id = " #" + view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException unnamed) {
        id = " #" + view.getId();
      }
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
    }
  }
}
