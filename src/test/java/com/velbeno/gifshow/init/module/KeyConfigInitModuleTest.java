package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kuaishou.gifshow.platform.network.keyconfig.ApiFeature;
import com.velbeno.gifshow.events.LoginEvent;
import com.velbeno.utility.singleton.Singleton;

import app.network.keyconfig.KeyConfigHolder;
import app.network.keyconfig.KeyConfigManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.StandInBackend;

/**
 * The key config module, once created, fetches the key config from the stand-in backend and the
 * app's readers see it (the high-priority settings); a LoginEvent makes it ask again and take the
 * newer config the back office set meanwhile.
 *
 * Nothing in the app runs this module, and nothing in it posts LoginEvent: the test calls
 * onApplicationCreate and posts the event itself.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyConfigInitModuleTest {
  private static StandInBackend backend;

  /** Before the app is created, so its server setting points at the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @Test
  public void theKeyConfigIsFetchedOnCreateAndAgainOnLoginEvent() throws Exception {
    backend.state().setKeyConfig(
        "{\"baseConfig\":{\"disableSpeedTesting\":true,\"highPriorityConfig\":{\"clientLog\":3000}}}");
    KeyConfigHolder holder = Singleton.get(KeyConfigHolder.class);
    int before = backend.state().keyConfigVersion();

    new KeyConfigInitModule().onApplicationCreate(RuntimeEnvironment.getApplication());
    // Fetched, and that request over: a login event while it is in flight shares its answer.
    assertTrue("fetched on create", waitFor(() -> holder.getVersion() == before
        && ((KeyConfigManager) holder).getRequest() == null));
    assertEquals(3000, holder.getHighPriorityConfigManager().getLongConfig(ApiFeature.CLIENT_LOG));
    assertTrue(holder.getHighPriorityConfigManager().isSpeedTestingDisabled());
    assertTrue(holder.getServerTimestamp() > 0);

    backend.state().setKeyConfig("{\"baseConfig\":{\"highPriorityConfig\":{\"clientLog\":8000}}}");
    EventBus.getDefault().post(new LoginEvent());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertTrue("fetched again on the login event",
        waitFor(() -> holder.getHighPriorityConfigManager().getLongConfig(ApiFeature.CLIENT_LOG) == 8000));
    assertEquals(before + 1, holder.getVersion());
    assertTrue(holder.isKeyConfigUpdated());
  }
}
