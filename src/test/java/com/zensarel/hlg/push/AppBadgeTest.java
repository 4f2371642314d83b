package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import com.velbeno.gifshow.push.badge.KwaiHomeBadger;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.main.MainActivity;
import com.zensarel.hlg.ui.splash.SplashActivity;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Someone followed the signed-in user; the main screen opens on the message tab, whose cards load
 * from the stand-in backend with the new-followers card's red point: the unread count goes to the
 * device's launcher as the app icon's badge, for the app's launcher activity. Signing out clears
 * the badge. The device here has a launcher that keeps badge counts in its own provider (the
 * launcher is the device's, so the test sets it up).
 */
@RunWith(RobolectricTestRunner.class)
public class AppBadgeTest {
  private static final String LAUNCHER = "com.teslacoilsw.launcher";
  private static final String APP_ICON = "com.zensarel.hlg/" + SplashActivity.class.getName();
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001631", "badge-me");
    session = state.openSession(me.userId, "hlg.api");
    BackendState.User ann = state.register("+86", "13800001632", "badge-ann");
    state.follow(ann.userId, me.userId, 1, "");
  }

  @Test
  public void unreadCountShowsOnTheAppIcon() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The device's home screen, and the provider its launcher keeps unread counts in.
    ResolveInfo home = new ResolveInfo();
    home.activityInfo = new ActivityInfo();
    home.activityInfo.packageName = LAUNCHER;
    home.activityInfo.name = LAUNCHER + ".Launcher";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    Robolectric.setupContentProvider(LauncherBadges.class, "com.teslacoilsw.notifier");
    LauncherBadges.COUNTS.clear();
    // A fresh process: the badger is picked for this device's launcher.
    KwaiHomeBadger.sShortcutBadger = null;

    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.saveLogin(login, "");
    Intent open = new Intent(app, MainActivity.class).putExtra("sub_page", "message");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();

    waitFor(() -> LauncherBadges.COUNTS.getOrDefault(APP_ICON, 0) > 0);
    assertEquals("the app icon's badge: " + LauncherBadges.COUNTS, Integer.valueOf(1), LauncherBadges.COUNTS.get(APP_ICON));

    // Signing out takes the badge off.
    UserManager.INSTANCE.logout(main);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Integer.valueOf(0), LauncherBadges.COUNTS.get(APP_ICON));
  }

  /** The launcher's unread counts: what it shows on each app icon ("package/activity" -> count). */
  public static class LauncherBadges extends ContentProvider {
    static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();

    @Override public boolean onCreate() { return true; }

    @Override public Uri insert(Uri uri, ContentValues values) {
      COUNTS.put(values.getAsString("tag"), values.getAsInteger("count"));
      return uri;
    }

    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
