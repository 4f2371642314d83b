package com.velbeno.gifshow.camera.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import app.preferences.AppPreferences;
import com.google.common.base.Splitter;
import com.velbeno.gifshow.post.RecordShortcutUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher camera shortcut: the app asks the launcher to pin the camera shortcut (its intent
 * from RecordShortcutUtils, the callback from ShortcutReceiver.buildIntent); when the launcher
 * reports it added, the receiver finds the pinned shortcut, records its name once and posts
 * ShortcutAddSuccessEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {
  private final List<String> added = new ArrayList<>();

  @Before
  public void setUp() {
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEvent(ShortcutReceiver.ShortcutAddSuccessEvent event) {
    added.add(event.mShortcutName);
  }

  @Test
  public void launcherCallbackRecordsTheShortcutOnce() {
    Application app = RuntimeEnvironment.getApplication();
    Intent cameraIntent = RecordShortcutUtils.getCameraIntent(true);
    assertEquals(app.getPackageName(), cameraIntent.getPackage());
    assertEquals("launcher", cameraIntent.getStringExtra("shortcut_launch_source"));

    // The launcher pins the shortcut ...
    ShortcutManager manager = app.getSystemService(ShortcutManager.class);
    ShortcutInfo info = new ShortcutInfo.Builder(app, RecordShortcutHelper.SHORTCUT_ID)
        .setShortLabel("Camera")
        .setIntent(cameraIntent)
        .build();
    manager.addDynamicShortcuts(Collections.singletonList(info));
    manager.requestPinShortcut(info, null);
    assertTrue(ShortcutUtil.isShortcutExist(RecordShortcutHelper.SHORTCUT_ID, "Camera", cameraIntent,
        RecordShortcutHelper.TAG));

    // ... and reports it through the callback the app gave it.
    Intent callback = ShortcutReceiver.buildIntent(app, new Intent())
        .putExtra(ShortcutReceiver.SHORTCUT_NAME_KEY, "Camera");
    app.sendBroadcast(callback);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Collections.singletonList("Camera"), names());
    assertFalse(added.isEmpty());
    assertEquals("Camera", added.get(0));

    // A second report of the same shortcut does not record it twice.
    app.sendBroadcast(new Intent(callback));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.singletonList("Camera"), names());

    // A broadcast of another action is ignored.
    int events = added.size();
    new ShortcutReceiver().onReceive(app, new Intent("other").putExtra(ShortcutReceiver.SHORTCUT_NAME_KEY, "X"));
    assertEquals(events, added.size());
    assertEquals(Collections.singletonList("Camera"), names());
  }

  private static List<String> names() {
    return Splitter.on(',').omitEmptyStrings().splitToList(AppPreferences.getHasAddedShortcutNames());
  }
}
